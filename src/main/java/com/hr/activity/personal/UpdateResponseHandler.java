/*
 * Turns the update request's outcome into one message to the activity's handler: what 1 on
 * failure, 2 when the response code is 0.
 */
package com.hr.activity.personal;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class UpdateResponseHandler extends JsonHttpResponseHandler {
    final IndustryMyActivity activity;
    final Message message;

    UpdateResponseHandler(IndustryMyActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        this.message.what = 1;
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo(IndustryMyActivity.TAG, response.toString());
        try {
            int i = response.optInt("code");
            // A missing code reads as 0 through optInt, and any nonzero code leaves what as the
            // caller set it.
            if (i == 0) {
                this.message.what = 2;
            }
        } catch (Exception e) {
            Logger.logTestInfo(IndustryMyActivity.TAG, "解析返回结果异常." + e.getMessage());
        }
        // The message is sent on every success path, even after a logged exception.
        this.activity.handler.sendMessage(this.message);
    }
}
