/*
 * Handles the pre-check done before a verification code is sent. Success posts 106, which makes
 * OrderMessageHandler send a code to activity.phone. Any failure posts 107, which opens the
 * delivery popup.
 */
package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

class OrderCheckCallback extends JsonHttpResponseHandler {
    final GroupOrderActivity activity;
    final Message message;

    OrderCheckCallback(GroupOrderActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Success is keyed on code here, not on result as in LoginCallback.
        if (response.optString("code").equals("0")) {
            message.what = 106;
        } else {
            // The reply's message text is kept in cachedPhone.
            activity.cachedPhone = response.optString("message");
            message.what = 107;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        message.what = 107;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 107;
        activity.handler.sendMessage(message);
        // The message is posted before the superclass handler runs.
        super.onFailure(e, errorResponse);
    }

}
