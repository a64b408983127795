/*
 * Reads the order-submission reply for SureOrderActivity. A "sucFlag" of "1" stores orderid in
 * orderTag and orderno in remark, then sends what 601 so SureOrderHandler can route to payment or
 * the success screen. Any other flag, and both failure callbacks, send 602, which shows a failure
 * toast.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class SureOrderSubmitResponseHandler extends JsonHttpResponseHandler
{
    final SureOrderActivity activity;
    final Message message;

    SureOrderSubmitResponseHandler(SureOrderActivity activity, Message message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        Logger.logTestInfo(this.activity.logTag, response.toString());
        if (response.optString("sucFlag").equals("1"))
        {
            // Both fields are set before the message goes out because the 601 branch reads them; a
            // missing orderid gives an empty orderTag, which that branch treats as no order.
            this.activity.orderTag = response.optString("orderid");
            this.activity.remark = response.optString("orderno");
            this.message.what = 601;
            this.activity.handler.sendMessage(this.message);
        }
        else
        {
            this.message.what = 602;
            this.activity.handler.sendMessage(this.message);
        }
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        this.message.what = 602;
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, JSONObject response)
    {
        this.message.what = 602;
        this.activity.handler.sendMessage(this.message);
    }
}
