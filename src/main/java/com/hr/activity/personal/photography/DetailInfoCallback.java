/*
 * Parses the project-detail reply into activity.projectResult and then posts the supplied Message
 * to uiHandler. Only a result code of 0 sets what=1000, which DetailMessageHandler answers by
 * calling loadData, so the screen is filled only after a successful fetch. Network failures post
 * what=5 instead.
 */
package com.hr.activity.personal.photography;

import android.os.Message;

import com.hr.image.ProjectModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

/** 获取摄影信息回调 */
class DetailInfoCallback extends JsonHttpResponseHandler {
    final PhotographyDetailActivity activity;
    final Message message;

    DetailInfoCallback(PhotographyDetailActivity photographyDetailActivity, Message msg) {
        activity = photographyDetailActivity;
        message = msg;
    }

    @Override
    public void onSuccess(JSONObject res) {
        Logger.logTestInfo("GroupBuyDetailActivity", res.toString());
        // Assigned whatever the code is, so the favorite and share listeners see whatever this
        // reply carried.
        activity.projectResult = JsonUtils.deserializeAsObject(res.toString(), ProjectModel.class);
        // For any other code, what keeps the value the Message already had, and the Message is
        // still sent.
        if (activity.projectResult.code == 0)
            message.what = 1000;
        activity.uiHandler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable error, String r) {
        message.what = 5;
        activity.uiHandler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 5;
        activity.uiHandler.sendMessage(message);
        super.onFailure(e, errorResponse);
    }
}
