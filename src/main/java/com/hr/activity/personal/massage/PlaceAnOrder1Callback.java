/*
 * Loads the service time slots for the first order step. The whole response is parsed into
 * ServiceTimeListModel and stored as timeData. Code 0 in that model then signals 1000, while any
 * other code or a failure signals 5 on the activity's handler.
 */
package com.hr.activity.personal.massage;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ServiceTimeListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class PlaceAnOrder1Callback extends JsonHttpResponseHandler {
    private final PlaceAnOrderActivity1 activity;

    private final Message message;

    PlaceAnOrder1Callback (PlaceAnOrderActivity1 activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("CarWashActivity", response.toString());
        // The body is parsed before the code is checked, so timeData is replaced even when the
        // code is non-zero.
        activity.timeData = JsonUtils.deserializeAsObject(response.toString(), ServiceTimeListModel.class);
        Logger.logTestInfo(activity.tag, activity.timeData.toString());
        if (activity.timeData.code == 0) {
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
        message.what = 5;
        activity.handler.sendMessage(message);
        super.onFailure(e, errorResponse);
    }
}
