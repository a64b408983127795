/*
 * Passes the reply to an artificer search page request on to ArtificerListFragment's handler via
 * the Message the fragment built for it. A reply with code "0" is parsed into fragment.data and
 * signalled as what = 1000. Any other code, and both failure callbacks, are signalled as what = 5,
 * leaving data as it was.
 */
package com.hr.fragment;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ArtificerListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class SearchArtificerCallback extends JsonHttpResponseHandler {
    final ArtificerListFragment fragment;
    final Message message;
    final int requestId;

    SearchArtificerCallback(ArtificerListFragment fragment, Message message, int requestType) {
        this.fragment = fragment;
        this.message = message;
        // The requestType argument is stored as requestId and copied into arg1 on success.
        this.requestId = requestType;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        Logger.logTestInfo("BindBankCardActivity", jsonobject.toString());
        message.arg1 = requestId;
        // A missing code becomes an empty string through optString and is handled as what = 5.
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
        message.what = 5;
        fragment.handler.sendMessage(message);
        super.onFailure(throwable, jsonobject);
    }
}
