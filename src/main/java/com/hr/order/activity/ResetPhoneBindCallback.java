/*
 * Reports the outcome of binding the new phone number. Code "0" sends what 1000, any other code
 * sends 101, and both failure callbacks send 5. ResetPhoneHandler treats 1000 as bound and 5 as a
 * failed bind with a toast. For 101 it only dismisses the progress dialog.
 */
package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

class ResetPhoneBindCallback extends JsonHttpResponseHandler {
    private final ResetPhoneActivity activity;
    private final Message message;

    ResetPhoneBindCallback(ResetPhoneActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    public void onSuccess(JSONObject response) {
        String result = response.optString("code");
        // A missing code reads as an empty string and goes to 101.
        if (result.equals("0")) {
            message.what = 1000;
        } else {
            message.what = 101;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, String message) {
        this.message.what = 5;
        activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject response) {
        this.message.what = 5;
        activity.handler.sendMessage(this.message);
        super.onFailure(e, response);
    }
}
