/*
 * Handles the SMS code request for MyNowOrderActivity using the regcode object. Result "0" stores
 * authcode in verificationCode and sends 100, which NowOrderHandler copies into codeEdit. "-1" and
 * both failure overloads send 101, which shows a failure toast. Both paths dismiss progressDialog.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class VerifyCodeCallback2 extends JsonHttpResponseHandler {
	
	final MyNowOrderActivity activity;
	
	final Message message;
	
	VerifyCodeCallback2(MyNowOrderActivity activity, Message msg) {
		this.activity = activity;
		this.message = msg;
	}
	
	@Override
	public void onSuccess(JSONObject object) {
		JSONObject userInfo = object.optJSONObject("regcode");
		// the auth code itself is kept out of the log
		Logger.logTestInfo("ChangePhoneNumActivity", "result:" + userInfo.optString("result"));
		String result = userInfo.optString("result");
		if (result.equals("0")) {
            activity.verificationCode = userInfo.optString("authcode");
			message.what = 100;// 成功获取验证码
		} else if (result.equals("-1")) {
			message.what = 101;
		}
		// For a result other than "0" or "-1", the Message is sent with its what unchanged.
		this.activity.handler.sendMessage(message);
	}
	
	// 获取验证码失败
	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		message.what = 101;
		this.activity.handler.sendMessage(message);
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 101;
		this.activity.handler.sendMessage(message);
	}
}
