/*
 * Reports a shop status request to ShopsActivity's messageHandler using code 499. Both failure
 * callbacks send 499. Success sends 499 only when the status string given at construction is "1",
 * and otherwise sends nothing. The response body is not read.
 */
package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

class ShopStatusResponseHandler extends JsonHttpResponseHandler {
    final ShopsActivity activity;
    final Message message;
    final String status;

    ShopStatusResponseHandler(ShopsActivity shopsactivity, String s, Message message1) {
        activity = shopsactivity;
        status = s;
        message = message1;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        message.what = 499;
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, JSONObject jsonobject) {
        message.what = 499;
        activity.messageHandler.sendMessage(message);
        super.onFailure(throwable, jsonobject);
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        // status is fixed when the handler is built, so whether success notifies the activity is
        // decided before the request is answered.
        if(status.equals("1"))
        {
            message.what = 499;
            activity.messageHandler.sendMessage(message);
        }
    }
}
