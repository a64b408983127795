/*
 * Hands the JSON reply to a favorites project page request to ProjectListFragment's handler,
 * filling in the Message the fragment built for the request. Code "0" stores the parsed
 * ProjectListModel in fragment.data and sends what = 1000 with the token in arg1. A different
 * code, or either failure callback, sends what = 5 and leaves data unchanged.
 */
package com.hr.artificer.list;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ProjectListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class FavoritesProjectCallback extends JsonHttpResponseHandler{
    final ProjectListFragment fragment;
    final Message message;
    final int requestId;

    FavoritesProjectCallback(ProjectListFragment fragment, Message message, int requestId) {
        super();
        this.fragment = fragment;
        this.message = message;
        this.requestId = requestId;
    }

    @Override
    public void onSuccess(JSONObject jsonObject){
        Logger.logTestInfo("BindBankCardActivity", jsonObject.toString());
        message.arg1 = requestId;
        if(jsonObject.optString("code").equals("0")) {
            // fragment.data now holds only this page; ProjectHandler reads its data list and
            // either replaces or extends the adapter's projects.
            fragment.data = JsonUtils.deserializeAsObject(jsonObject.toString(), ProjectListModel.class);
            message.what = 1000;
        }else
            message.what = 5;
        fragment.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, String s){
        message.what = 5;
        fragment.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, JSONObject jsonObject){
        message.what = 5;
        fragment.handler.sendMessage(message);
        super.onFailure(throwable, jsonObject);
    }
}
