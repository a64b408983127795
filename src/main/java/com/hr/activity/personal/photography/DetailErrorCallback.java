/*
 * Response handler for a detail-screen request whose successful reply is only logged. On either
 * failure path it sets what=5 on the supplied Message and posts it to the activity's uiHandler. No
 * state on the activity is read or changed besides that post.
 */
package com.hr.activity.personal.photography;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class DetailErrorCallback extends JsonHttpResponseHandler {
    final PhotographyDetailActivity activity;
    final Message message;

    DetailErrorCallback(PhotographyDetailActivity photographyDetailActivity, Message msg) {
        activity = photographyDetailActivity;
        message = msg;
    }

    @Override
    public void onSuccess(JSONObject res) {
        Logger.logTestInfo("GroupBuyDetailActivity", res.toString());

    }

    @Override
    public void onFailure(Throwable error, String r) {
        message.what = 5;
        activity.uiHandler.sendMessage(message);
    }

    /**
     * The JSON failure variant posts first and then passes the error on to the library's default
     * handling.
     */
    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 5;
        activity.uiHandler.sendMessage(message);
        super.onFailure(e, errorResponse);
    }
}
