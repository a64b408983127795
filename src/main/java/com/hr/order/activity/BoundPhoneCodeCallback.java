/*
 * Handles the server's reply to a verification-code check on the phone-binding screen and passes
 * the outcome to that screen's handler as a status code. A reply whose "code" is "0" posts 1000,
 * any other reply posts 101, and network or JSON failures post 5.
 */
package com.hr.order.activity;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;

import org.json.JSONObject;

/**
 * 
 * @ClassName: BoundPhoneCodeCallback
 * @Description: 验证验证码的Callback
 * 
 */
class BoundPhoneCodeCallback extends JsonResponseHandler {

	final BoundPhoneActivity activity;
	final Message message;

	BoundPhoneCodeCallback(BoundPhoneActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {

		// optString returns an empty string for a missing key, so a reply without "code" takes the
		// 101 branch instead of throwing.
		String result = response.optString("code");
		if (result.equals("0")) { // 验证码验证通过
			message.what = 1000;
		} else {
			message.what = 101;
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 5; // 网络请求失败
		activity.handler.sendMessage(message);

	}

	@Override
	public void onJsonFailure(Throwable error, JSONObject response) {
		message.what = 5; // 网络请求失败
		activity.handler.sendMessage(message);
		super.onJsonFailure(error, response);
	}
}
