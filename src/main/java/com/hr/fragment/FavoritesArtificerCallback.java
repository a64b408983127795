/*
 * Delivers the reply to a favorites artificer page request to ArtificerListFragment's handler
 * through the Message created for that request. Code "0" stores the parsed ArtificerListModel in
 * fragment.data and sends what = 1000 with the token in arg1. Any other code, or either failure
 * callback, sends what = 5.
 */
package com.hr.fragment;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ArtificerListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class FavoritesArtificerCallback extends JsonHttpResponseHandler {
    final ArtificerListFragment fragment;
    final Message message;
    final int requestId;

    FavoritesArtificerCallback(ArtificerListFragment fragment, Message message, int requestId) {

        this.fragment = fragment;
        this.message = message;
        this.requestId = requestId;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        Logger.logTestInfo("BindBankCardActivity", jsonobject.toString());
        // arg1 carries the token the fragment passed: 0 for a refresh, 1 for a load-more.
        message.arg1 = requestId;
        if (jsonobject.optString("code").equals("0")) {
            fragment.data = JsonUtils.deserializeAsObject(jsonobject.toString(), ArtificerListModel.class);
            message.what = 1000;
        } else {
            message.what = 5;
        }
        fragment.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        message.what = 5;
        fragment.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, JSONObject jsonobject) {
        // The failure message is sent before the superclass's own handling runs.
        message.what = 5;
        fragment.handler.sendMessage(message);
        super.onFailure(throwable, jsonobject);
    }
}
