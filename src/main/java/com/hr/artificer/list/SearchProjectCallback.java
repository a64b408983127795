/*
 * Forwards the reply to a project search page request to ProjectListFragment's handler through the
 * Message the fragment created. A code of "0" parses the body into a ProjectListModel stored in
 * fragment.data and sends what = 1000. Any other code, and both failure callbacks, send what = 5.
 */
package com.hr.artificer.list;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ProjectListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class SearchProjectCallback extends JsonHttpResponseHandler{
    final ProjectListFragment fragment;
    final Message message;
    final int requestId;

    SearchProjectCallback(ProjectListFragment fragment, Message message, int requestId) {
        super();
        this.fragment = fragment;
        this.message = message;
        this.requestId = requestId;
    }

    @Override
    public void onSuccess(JSONObject jsonObject){
        Logger.logTestInfo("BindBankCardActivity", jsonObject.toString());
        // Set before the code check, though in ProjectHandler only the what = 1000 path reads
        // arg1.
        message.arg1 = requestId;
        if(jsonObject.optString("code").equals("0")) {
            // Replaces the previous page, so the handler must read fragment.data for this
            // message's page.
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
