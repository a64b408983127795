/*
 * Parses the registration reply. Result "0" stores token, userid and the returned mobile in
 * preferences and sends what 102. Any other result copies the server message into errorMessage and
 * sends 103. Both failure callbacks also send 103.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class SetPasswdRegisterCallback extends JsonHttpResponseHandler {
    private final SetPasswdActivity activity;
    private final Message message;

    SetPasswdRegisterCallback(SetPasswdActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    // 解析返回信息
    public void onSuccess(JSONObject response) {
        final String tag = "TAG";
        Logger.logTestInfo(tag, response.toString());
        String result = response.optString("result");
        if (result.equals("0")) {
            message.what = 102;
            // Preferences are written before the message is sent, so the handler and any screen it
            // opens can already read the new token.
            PrefsUtil.put("token", response.optString("token"));
            PrefsUtil.put("userid", response.optString("userid"));
            // The returned number is saved under the key usertel; SetPasswdHandler later saves the
            // screen's phone under mobile.
            PrefsUtil.put("usertel", response.optString("mobile"));
        } else {
            activity.errorMessage = response.optString("message");
            message.what = 103;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, String message) {
        this.message.what = 103;
        activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject response) {
        this.message.what = 103;
        activity.handler.sendMessage(this.message);
        super.onFailure(e, response);
    }
}
