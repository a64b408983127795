package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

/**
 * Tells the activity about the shop status request. Failures and a status "1" result both post
 * code 499.
 */
class ShopStatusResponseHandler extends com.c.a.a.q {
    final ShopsActivity activity;
    final Message message;
    final String status;

    ShopStatusResponseHandler(ShopsActivity shopsactivity, String s, Message message1) {
        activity = shopsactivity;
        status = s;
        message = message1;
    }

    @Override
    public void a(Throwable throwable, String s) {
        message.what = 499;
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void a(Throwable throwable, JSONObject jsonobject) {
        message.what = 499;
        activity.messageHandler.sendMessage(message);
        super.a(throwable, jsonobject);
    }

    @Override
    public void a(JSONObject jsonobject) {
        // A successful response with a status other than "1" sends no message.
        if(status.equals("1"))
        {
            message.what = 499;
            activity.messageHandler.sendMessage(message);
        }
    }
}
