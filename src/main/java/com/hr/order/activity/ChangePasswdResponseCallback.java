/*
 * Parses the reply to a password change from its "updatePassword" object and reports the outcome
 * to the screen's handler. Code "0" stores the returned token in preferences and posts 106. Code
 * "-1" copies the server's message into savedPassword and posts 107, so the handler can show it.
 * Network and JSON failures also post 107.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.hr.util.PrefsUtil;
import com.network.http.client.JsonResponseHandler;

import org.json.JSONObject;

/**
 * 
 * @ClassName: ChangePasswdResponseCallback
 * @Description: 修改密码的Callback
 * 
 */
class ChangePasswdResponseCallback extends JsonResponseHandler {

	final ChangePasswdActivity activity;
	final Message message;

	ChangePasswdResponseCallback(ChangePasswdActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		JSONObject object = response.optJSONObject("updatePassword");
		Logger.logTestInfo("ChangePasswdActivity", response.toString());
		String result = object.optString("code");
		if (result.equals("0")) {

			// The new token replaces the value stored under "token" before the handler is
			// notified, so the screen that opens next can use it.
			PrefsUtil.put("token", object.optString("token"));

			message.what = 106; // 修改密码成功
		}
		if (result.equals("-1")) {
			activity.savedPassword = object.optString("message"); // 获得服务器返回自提醒
			message.what = 107; // 修改密码失败
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 107; // 网络请求失败
		activity.handler.sendMessage(message);
	}

	@Override
	public void onJsonFailure(Throwable error, JSONObject response) {
		message.what = 107; // 网络请求失败
		activity.handler.sendMessage(message);
		super.onJsonFailure(error, response);
	}
}
