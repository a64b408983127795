/*
 * Handles the login reply for the order screen. On success it saves the token, user id and phone
 * to preferences and posts 102, which makes OrderMessageHandler submit the order. Any other
 * outcome posts 103.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.PrefsUtil;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class LoginCallback extends JsonHttpResponseHandler {
    final GroupOrderActivity activity;
    final Message message;

    LoginCallback(GroupOrderActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public void onSuccess(JSONObject response) {
        // A result field of "0" means success; a missing field reads as empty and counts as
        // failure.
        if (response.optString("result").equals("0")) {
            message.what = 102;
            PrefsUtil.putValue("token", response.optString("token"));
            PrefsUtil.putValue("userid", response.optString("userid"));
            // The reply's mobile field is stored under usertel.
            PrefsUtil.putValue("usertel", response.optString("mobile"));
        } else {
            // The server's message text is kept in cachedPhone.
            activity.cachedPhone = response.optString("message");
            message.what = 103;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        message.what = 103;
        activity.handler.sendMessage(message);
    }
    
    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 103;
        activity.handler.sendMessage(message);
        // The message is posted before the superclass handler runs.
        super.onFailure(e, errorResponse);
    }
}
