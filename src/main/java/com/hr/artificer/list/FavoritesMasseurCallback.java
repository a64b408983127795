/*
 * Reports the reply to a favorites masseur page request back to MasseurListFragment through its
 * handler, filling in the Message the fragment created for that request. A reply with code "0" is
 * parsed into the fragment's data field and sent as what = 1000. Any other code, and both HTTP
 * failure callbacks, send what = 5.
 */
package com.hr.artificer.list;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ArtificerListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class FavoritesMasseurCallback extends JsonHttpResponseHandler{
    final MasseurListFragment fragment;
    final Message message;
    final int requestId;

    FavoritesMasseurCallback(MasseurListFragment fragment, Message message, int requestId) {
        super();
        this.fragment = fragment;
        this.message = message;
        this.requestId = requestId;
    }

    @Override
    public void onSuccess(JSONObject jsonObject){
        Logger.logTestInfo("MasseurFragment", jsonObject.toString());
        // The request token travels in arg1 so MasseurHandler can replace the list for a refresh
        // (0) or append to it for a load-more (1).
        message.arg1 = requestId;
        // optString yields an empty string when code is absent, so such a reply is treated as a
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
