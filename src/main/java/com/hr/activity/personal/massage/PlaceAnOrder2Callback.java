/*
 * Loads the artificer list for the second order step. A reply whose code reads "0" is parsed into
 * ArtificerListModel as orderData and signals 1000. Other codes and both failure paths signal 5 on
 * the activity's handler.
 */
package com.hr.activity.personal.massage;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ArtificerListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class PlaceAnOrder2Callback extends JsonHttpResponseHandler {
    private final PlaceAnOrderActivity2 activity;

    private final Message message;

    PlaceAnOrder2Callback (PlaceAnOrderActivity2 activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("BindBankCardActivity", response.toString());
        // On a non-zero code orderData keeps its previous value; only the message code changes.
        if (response.optString("code").equals("0")) {
            activity.orderData = JsonUtils.deserializeAsObject(response.toString(), ArtificerListModel.class);
            message.what = 1000;
        } else {
            message.what = 5;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, String error) {
        message.what = 5;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        // The message is sent before the library's default failure handling runs.
        message.what = 5;
        activity.handler.sendMessage(message);
        super.onFailure(e, errorResponse);
    }
}
