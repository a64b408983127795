/*
 * Handles the order submission response. On code 0 with data, it copies the order id, order number
 * and formatted creation time into the activity and signals 401. Any other reply, or a failure,
 * signals 400 on the activity's handler.
 */
package com.hr.activity.personal.massage;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.AppUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class OrderSubmitCallback extends JsonHttpResponseHandler {
    private final OrderSubmitActivity activity;

    private final Message message;

    OrderSubmitCallback (OrderSubmitActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * A non-zero code or missing data ends in 400, so the page reports a failure;
     * fields stay unchanged in that case.
     */
    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("OrderSubmitActivity", response.toString());
        if (response.has("data") && response.optInt("code") == 0) {
            JSONObject jsonObject = response.optJSONObject("data");
            // Without an orderId the activity fields keep their old values, yet the message is
            // still 401.
            if (jsonObject.has("orderId")) {
                // createtime is read as seconds and scaled to milliseconds before formatting, e.g.
                // 90 becomes 90000.
                Long createTimeInt = jsonObject.optLong("createtime");
                activity.contactName = AppUtils.formatTimeMillis(createTimeInt * 1000);
                // contactName and contactPhone end up holding the creation time text and the order
                // number that the success labels show.
                activity.orderId = jsonObject.optInt("orderId");
                activity.contactPhone = jsonObject.optString("orderNumber");
            }
            message.what = 401;
        } else {
            message.what = 400;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, String error) {
        message.what = 400;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 400;
        activity.handler.sendMessage(message);
        super.onFailure(e, errorResponse);
    }
}
