/*
 * Processes the login reply for SureOrderActivity. A "result" of "0" stores the token, user id and
 * mobile in preferences and sends what 102, which makes SureOrderHandler save the phone and submit
 * the order. Anything else keeps the server's message in emptyText and sends 103, which only
 * closes the progress dialog.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class SureOrderLoginResponseHandler extends JsonHttpResponseHandler
{
    final SureOrderActivity activity;
    final Message message;

    SureOrderLoginResponseHandler(SureOrderActivity activity, Message message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        if (response.optString("result").equals("0"))
        {
            this.message.what = 102;
            // These values are written before sendMessage, so they are in place by the time the
            // handler submits the order.
            PrefsUtil.put("token", response.optString("token"));
            PrefsUtil.put("userid", response.optString("userid"));
            PrefsUtil.put("usertel", response.optString("mobile"));
        }
        else
        {
            this.activity.emptyText = response.optString("message");
            this.message.what = 103;
        }
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        this.message.what = 103;
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, JSONObject response)
    {
        this.message.what = 103;
        this.activity.handler.sendMessage(this.message);
        super.onFailure(error, response);
    }
}
