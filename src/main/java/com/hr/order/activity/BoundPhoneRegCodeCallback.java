/*
 * Handles the reply to a request for a new verification code on the phone-binding screen. When
 * "result" inside the "regcode" object is "0", the "authcode" value is stored in the activity's
 * verifyCode and 100 is posted. Any other result, and network or JSON failures, post 101.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.network.http.client.JsonResponseHandler;

import org.json.JSONObject;

/**
 * 
 * @ClassName: BoundPhoneRegCodeCallback
 * @Description: 获得验证码的Callback
 * 
 */
class BoundPhoneRegCodeCallback extends JsonResponseHandler {

	final BoundPhoneActivity activity;
	final Message message;

	BoundPhoneRegCodeCallback(BoundPhoneActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		JSONObject object = response.optJSONObject("regcode");
		Logger.logTestInfo("RegisterActivity", object.toString());
		String result = object.optString("result");
		if (result.equals("0")) {
			// The code is stored before sendMessage, so verifyCode already holds it when the
			// handler processes 100.
			activity.verifyCode = object.optString("authcode");
			message.what = 100; // 成功获得验证码并暂存
		} else {
			message.what = 101;
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 101; // 网络请求失败
		activity.handler.sendMessage(message);
	}

	@Override
	public void onJsonFailure(Throwable error, JSONObject response) {
		message.what = 101; // 网络请求失败
		activity.handler.sendMessage(message);
		super.onJsonFailure(error, response);
	}
}
