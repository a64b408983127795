package com.hr.activity.personal.photography;

import android.os.Message;

import com.hr.util.Logger;

import org.json.JSONObject;

/**
 * Only logs the reply; a successful call never posts a message.
 */
class DetailLogCallback extends com.c.a.a.q {
    final PhotographyDetailActivity activity;
    final Message message;

    DetailLogCallback(PhotographyDetailActivity photographyDetailActivity, Message msg) {
        activity = photographyDetailActivity;
        message = msg;
    }
    @Override
    public void a(JSONObject res) {
        Logger.logTestInfo("GroupBuyDetailActivity", res.toString());
    }

    @Override
    public void a(Throwable error, String r) {
        // Failure codes here are 5, which DetailMessageHandler leaves unhandled.
        message.what = 5;
        activity.uiHandler.sendMessage(message);
    }

    @Override
    public void a(Throwable e, JSONObject errorResponse) {
        message.what = 5;
        activity.uiHandler.sendMessage(message);
        super.a(e, errorResponse);
    }

}
