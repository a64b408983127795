/*
 * Response handler for a detail-screen request that needs no data back: a successful reply is only
 * logged. Either failure path sets what=5 on the supplied Message and posts it to uiHandler.
 */
package com.hr.activity.personal.photography;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class DetailLogCallback extends JsonHttpResponseHandler {
    final PhotographyDetailActivity activity;
    final Message message;

    DetailLogCallback(PhotographyDetailActivity photographyDetailActivity, Message msg) {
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

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        // Posts the failure before letting the library run its own handling of the JSON error
        // body.
        message.what = 5;
        activity.uiHandler.sendMessage(message);
        super.onFailure(e, errorResponse);
    }

}
