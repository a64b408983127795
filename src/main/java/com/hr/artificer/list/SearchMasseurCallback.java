/*
 * Carries the reply to a masseur search page request into MasseurListFragment's handler, using the
 * Message and token the fragment supplied. Code "0" replaces fragment.data with the parsed
 * ArtificerListModel and sends what = 1000 with the token in arg1. Other codes and HTTP failures
 * send what = 5 without touching data.
 */
package com.hr.artificer.list;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ArtificerListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class SearchMasseurCallback extends JsonHttpResponseHandler{
    final MasseurListFragment fragment;
    final Message message;
    final int requestId;

    SearchMasseurCallback(MasseurListFragment fragment, Message message, int requestId) {
        super();
        this.fragment = fragment;
        this.message = message;
        this.requestId = requestId;
    }

    @Override
    public void onSuccess(JSONObject jsonObject){
        Logger.logTestInfo("MasseurFragment", jsonObject.toString());
        message.arg1 = requestId;
        // optString returns an empty string for a missing code, so such a reply counts as a
        // failure.
        if(jsonObject.optString("code").equals("0")) {
            fragment.data = JsonUtils.deserializeAsObject(jsonObject.toString(), ArtificerListModel.class);
            message.what = 1000;
        }else
            message.what = 5;
        fragment.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, String s){
        // arg1 is not set on failure; MasseurHandler's what = 5 case does not need it.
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
