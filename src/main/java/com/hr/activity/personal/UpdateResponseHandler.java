package com.hr.activity.personal;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class UpdateResponseHandler extends JsonHttpResponseHandler {
    final IndustryMyActivity activity;
    final Message message;

    UpdateResponseHandler(IndustryMyActivity paramIndustryMyActivity, Message paramMessage) {
        this.activity = paramIndustryMyActivity;
        this.message = paramMessage;
    }

    @Override
    public void onFailure(Throwable paramThrowable, String paramString) {
        // Code 1 makes the activity handler show the update-failed toast.
        this.message.what = 1;
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onSuccess(JSONObject paramJSONObject) {
        Logger.logTestInfo(IndustryMyActivity.TAG, paramJSONObject.toString());
        try {
            // A missing "code" reads as 0 through optInt, so it counts as success.
            int i = paramJSONObject.optInt("code");
            if (i == 0) {
                this.message.what = 2;
            }
        } catch (Exception localException) {
            Logger.logTestInfo(IndustryMyActivity.TAG, "解析返回结果异常." + localException.getMessage());
        }
        // A nonzero code sends the message with whatever "what" it already had, so the handler
        // only reacts if that value is handled.
        this.activity.handler.sendMessage(this.message);
    }
}
