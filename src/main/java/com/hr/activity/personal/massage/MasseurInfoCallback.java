/*
 * Fetches the masseur's project list. A success with code "0" stores the parsed ProjectListModel
 * in the activity's helper and signals 1000. Any other code, or either failure, signals 5 through
 * the activity's handler.
 */
package com.hr.activity.personal.massage;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ProjectListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class MasseurInfoCallback extends JsonHttpResponseHandler {
    private final MasseurDetailsActivity activity;

    private final Message message;

    MasseurInfoCallback (MasseurDetailsActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("BindBankCardActivity", response.toString());
        // The code is read through optString, so a numeric 0 and a string "0" both match, while a
        // missing code does not.
        if (response.optString("code").equals("0")) {
            activity.helper = JsonUtils.deserializeAsObject(response.toString(), ProjectListModel.class);
            message.what = 1000;
        } else {
            message.what = 5;
        }
        // helper is assigned before the message is sent, so the handler sees the new data on 1000.
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, String error) {
        message.what = 5;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 5;
        activity.handler.sendMessage(message);
        super.onFailure(e, errorResponse);
    }
}
