/*
 * Turns the real name update response into a message for the activity handler: "0" saves the
 * returned token and the entered name and sends what 1000, and "-1" puts the server message in
 * pendingValue and sends what 5.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.PrefsUtil;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class UsernameUpdateCallback extends JsonHttpResponseHandler {
    final ModificationUsernameAcitivity activity;
    final Message message;

    UsernameUpdateCallback(ModificationUsernameAcitivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject result = response.optJSONObject("updateRealName");
        Logger.logTestInfo("TAG", result.optString("code"));
        String code = result.optString("code");
        if (code.equals("0")) {
            PrefsUtil.save("token", result.optString("token"));
            PrefsUtil.save("username", this.activity.nameEdit.getText().toString());
            this.message.what = 1000;
        }

        // Any other code sends the message with whatever what it already carried.
        if (code.equals("-1")) {
            this.activity.pendingValue = result.optString("message");
            this.message.what = 5;
        }

        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Request failures also send what 5; pendingValue is not changed, so the toast shows
        // whatever it last held.
        this.message.what = 5;
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, JSONObject response) {
        this.message.what = 5;
        this.activity.handler.sendMessage(this.message);
        super.onFailure(error, response);
    }
}
