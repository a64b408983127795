/*
 * Handles the order-submission reply: a code of 0 stores the new order id in extraText and posts
 * 400, which leads to payment.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class SubmitOrderCallback extends JsonHttpResponseHandler {
    final GroupOrderActivity activity;
    final Message message;

    SubmitOrderCallback(GroupOrderActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public void onSuccess(JSONObject response) {
        try {
            Logger.logTestInfo("GroupOrderActivity",
                    response.toString());
            if (response.optString("code")
                    .equals("0")) {
                // getInt throws when orderid is missing or not numeric, and the catch then sends
                // the message before what is set to 400.
                activity.extraText = "" + response.getInt("orderid");
                message.what = 400;
            }
            // Any non-zero code sends the message with the caller's what value unchanged.
            activity.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendMessage(message);

        }
    }
    
    @Override
    public void onFailure(Throwable arg0, String arg1) {
        activity.handler.sendMessage(message);
    }
}
