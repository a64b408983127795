package com.hr.activity.personal.photography;

import android.os.Message;

import com.hr.util.Logger;

import org.json.JSONObject;

/**
 * Like DetailLogCallback, success only logs; only failures post a message.
 */
class DetailErrorCallback extends com.c.a.a.q {
    final PhotographyDetailActivity activity;
    final Message message;

    DetailErrorCallback(PhotographyDetailActivity photographyDetailActivity, Message msg) {
        activity = photographyDetailActivity;
        message = msg;
    }

    @Override
    public void a(JSONObject res) {
        Logger.logTestInfo("GroupBuyDetailActivity", res.toString());

    }

    @Override
    public void a(Throwable error, String r) {
        // Code 5 matches no case in DetailMessageHandler, so these failures stay silent.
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
