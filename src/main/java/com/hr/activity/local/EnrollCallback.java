/*
 * Maps the enrollment response onto the supplied Message and sends it to EnrollActivity's handler.
 * A numeric code of 0 gives 1000; any other code, and both failure paths, give 5.
 */
package com.hr.activity.local;

import android.os.Message;

import com.hr.util.Logger;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class EnrollCallback extends JsonHttpResponseHandler {

    final EnrollActivity activity;

    final Message message;

    EnrollCallback(EnrollActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("EnrollActivity", response.toString());

        // optInt also returns 0 when code is missing or not numeric, so such a reply is treated as
        // success.
        if (response.optInt("code") == 0) {
            message.what = 1000;
        } else {
            // EnrollHandler has no case for 5, so a failed enrollment shows no message.
            message.what = 5;
        }

        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, String responseString) {
        message.what = 5;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, JSONObject errorResponse) {
        message.what = 5;
        activity.handler.sendMessage(message);
        super.onFailure(throwable, errorResponse);
    }

}
