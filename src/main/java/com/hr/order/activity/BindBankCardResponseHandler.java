/*
 * Turns the result of the bank-card binding request into a message for BindBankCardActivity's
 * handler. what is 1000 only when the response's "code" field is the string "0". A failed request,
 * or any other code, gives 5. The Message comes from the caller and is filled in and sent from
 * whichever callback runs.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class BindBankCardResponseHandler extends JsonHttpResponseHandler {
    private String code;
    final BindBankCardActivity activity;
    final Message message;

    BindBankCardResponseHandler(BindBankCardActivity bindbankcardactivity, Message message1) {
        activity = bindbankcardactivity;
        message = message1;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        message.what = 5;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, JSONObject jsonobject) {
        message.what = 5;
        activity.handler.sendMessage(message);
        // The handler is notified before the superclass failure handling runs.
        super.onFailure(throwable, jsonobject);
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        Logger.logTestInfo("BindBankCardActivity", jsonobject.toString());
        // optString returns "" when "code" is absent, so a response without a code counts as a
        // failure (5).
        if(jsonobject.optString("code").equals("0"))
            message.what = 1000;
        else
            message.what = 5;
        activity.handler.sendMessage(message);
    }
}
