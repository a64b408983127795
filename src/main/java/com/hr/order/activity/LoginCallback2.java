/*
 * Handles the login response for LoginActivity. On logininfo code "0" it stores the token, user
 * id, phone number and a display name in preferences and sends what 15. On "-1" it keeps the
 * server message in pendingStatus and sends 14, and both failure callbacks send 14.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

/**
 * 登录回调
 */
class LoginCallback2 extends JsonHttpResponseHandler {
	final LoginActivity loginActivity;
	final Message message;

	LoginCallback2(LoginActivity act, Message msg) {
		this.loginActivity = act;
		this.message = msg;
	}

	@Override
	public void onSuccess(JSONObject json) {
		
		// The response must contain a logininfo object, since optJSONObject returns null otherwise
		// and the next line reads from it.
		JSONObject obj = json.optJSONObject("logininfo");
		String code = obj.optString("code");
		if (code.equals("0")) {
			PrefsUtil.put("token", obj.optString("token"));
			PrefsUtil.put("userid", obj.optString("userid"));
			Logger.logTestInfo("userid", PrefsUtil.getUserId());
			PrefsUtil.put("usertel", loginActivity.phoneInput.getText().toString());
			PrefsUtil.put("mobile", loginActivity.phoneInput.getText().toString());
			PrefsUtil.put("username", "悦邻用户"+PrefsUtil.getString("userid","0"));
			message.what = 15;
		}
		if (code.equals("-1")) {
			loginActivity.pendingStatus = obj.optString("message");
			message.what = 14;
		}
		// Codes other than "0" and "-1" send the message with whatever what value it carried from
		// the caller.
		loginActivity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable e, String errorResponse) {
		message.what = 14;
		loginActivity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject json) {
		message.what = 14;
		loginActivity.handler.sendMessage(message);
		super.onFailure(throwable, json);

	}
}
