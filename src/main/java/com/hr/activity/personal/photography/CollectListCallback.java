/*
 * Handles the reply to a collection-list request. A code of "0" is parsed into activity.dataModel,
 * and its items replace or extend activity.projects depending on pageNo. It then posts what=100 to
 * activity.handler. Any other code, or either network failure, posts what=5 instead, and both
 * cases use the Message given at construction.
 */
package com.hr.activity.personal.photography;

import android.os.Message;

import com.hr.image.ProjectListModel;
import com.hr.util.AppUtils;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

/** 获取摄影列表回调 */
class CollectListCallback extends JsonHttpResponseHandler {
    final PhotographyCollectActivity activity;
    /**
     * Filled with a status code and sent to activity.handler once the outcome is known.
     */
    final Message message;

    CollectListCallback(PhotographyCollectActivity photographyCollectActivity, Message msg) {
        activity = photographyCollectActivity;
        message = msg;
    }
    @Override
    public void onSuccess(JSONObject res) {
        Logger.logTestInfo("PhotographyActivity", res.toString());
        // optString gives an empty string when "code" is missing, so a reply without a code takes
        // the failure branch.
        if (res.optString("code").equals("0")) {
            activity.dataModel =  JsonUtils.deserializeAsObject(res.toString(), ProjectListModel.class);
            // Page 1 clears the list first, so a refresh replaces its contents. On later pages an
            // empty result shows "no more", yet it still appends nothing and posts 100.
            if (activity.pageNo == 1) {
                activity.projects.clear();
            } else if (activity.dataModel.data.size() == 0) {
                AppUtils.showToast(activity.context, "没有更多了！");
            }
            activity.projects.addAll(activity.dataModel.data);
            message.what = 100;

        } else {
            message.what = 5;
        }
        activity.handler.sendMessage(message);

    }
    @Override
    public void onFailure(Throwable error,  String r){
        message.what = 5;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 5;
        activity.handler.sendMessage(message);
        // The library's default failure handling runs only after the message has been posted.
        super.onFailure(e, errorResponse);
    }
}
