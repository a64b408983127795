/*
 * Translates the password update response into a message for the activity handler: code "0" stores
 * the new token and sends what 1000, and code "-1" stores the server's message in pendingTag and
 * sends what 5, which PasswordChangeHandler shows as a toast.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.PrefsUtil;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class PasswordUpdateCallback extends JsonHttpResponseHandler {
    final ModificationPasswordAcitivity activity;
    final Message message;

    PasswordUpdateCallback(ModificationPasswordAcitivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject result = response.optJSONObject("updatePassword");
        Logger.logTestInfo("TAG", result.optString("code"));
        String code = result.optString("code");
        // Any other code sends the message with whatever what it already carried.
        if (code.equals("0")) {
            PrefsUtil.save("token", result.optString("token"));
            this.message.what = 1000;
        }

        if (code.equals("-1")) {
            this.activity.pendingTag = result.optString("message");
            this.message.what = 5;
        }

        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Request failures also send what 5, without updating pendingTag.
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
