/*
 * Handles the reply to a verification-code request on the change-phone screen. When "result"
 * inside "regcode" is "0", the "authcode" value goes into expectedCode and 100 is posted. A result
 * of "-1", and network or JSON failures, post 101.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.network.http.client.JsonResponseHandler;

import org.json.JSONObject;

/**
 * 
 * @ClassName: ChangePhoneNumRegCodeCallback
 * @Description: 修改手机号时获取验证码的Callback
 * 
 */
class ChangePhoneNumRegCodeCallback extends JsonResponseHandler {

	final ChangePhoneNumActivity activity;
	final Message message;

	ChangePhoneNumRegCodeCallback(ChangePhoneNumActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		JSONObject object = response.optJSONObject("regcode");
		Logger.logTestInfo("ChangePhoneNumActivity", object.toString());
		String result = object.optString("result");
		if (result.equals("0")) {
			activity.expectedCode = object.optString("authcode");
			message.what = 100; // 成功获得验证码并暂存
		} else if (result.equals("-1")) {
			message.what = 101; // 没有获得相应验证码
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
	}
}
