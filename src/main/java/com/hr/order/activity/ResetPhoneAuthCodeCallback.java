/*
 * Handles the verification-code request on the phone-reset screen. A regcode result of "0" stores
 * the returned authcode in expectedCode and sends what 100. Any other result, or any failure,
 * sends what 101. ResetPhoneHandler then either fills the code input or just closes the progress
 * dialog.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class ResetPhoneAuthCodeCallback extends JsonHttpResponseHandler {
    private final ResetPhoneActivity activity;
    private final Message message;

    ResetPhoneAuthCodeCallback(ResetPhoneActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    // 解析返回信息
    public void onSuccess(JSONObject response) {
        final String tag = "RegisterActivity";
        JSONObject res = response.optJSONObject("regcode");
        Logger.logTestInfo(tag, res.toString());
        String result = res.optString("result");
        // optString gives an empty string for a missing result, which is treated as a failure.
        if (result.equals("0")) {
            activity.expectedCode = res.optString("authcode");
            message.what = 100;
        } else {
            message.what = 101;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, String message) {
        this.message.what = 101;
        activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject res) {
        this.message.what = 101;
        activity.handler.sendMessage(this.message);
        super.onFailure(e, res);
    }
}
