/*
 * Handles the verification-code reply. The result inside the regcode object decides the outcome:
 * 100 stores authcode for OrderMessageHandler to show, and 101 reports failure.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class VerifyCodeCallback extends JsonHttpResponseHandler {
    final GroupOrderActivity activity;
    final Message message;

    VerifyCodeCallback(GroupOrderActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject codeObj = response.optJSONObject("regcode");
        Logger.logTestInfo("ChangePhoneNumActivity", codeObj.toString());

        String result = codeObj.optString("result");
        // Only "0" and "-1" set what; any other result sends the message with the caller's what
        // value unchanged.
        if (result.equals("0")) {
            activity.verificationCode = codeObj.optString("authcode");
            message.what = 100;
        } else if (result.equals("-1")) {
            message.what = 101;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        message.what = 101;
        activity.handler.sendMessage(message);
    }

    /**
     * Both failure overloads post 101 and never call the superclass handler.
     */
    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 101;
        activity.handler.sendMessage(message);
    }

}
