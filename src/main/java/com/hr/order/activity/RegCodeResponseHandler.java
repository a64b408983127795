/*
 * Reads the SMS code reply for ForgetPasswordActivity from its regcode object. Result "0" stores
 * authcode in sentCode and sends 100, and result "-1" sends 101. Both failure callbacks also send
 * 101.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class RegCodeResponseHandler extends JsonHttpResponseHandler {
	final ForgetPasswordActivity activity;
	final Message message;
	RegCodeResponseHandler(ForgetPasswordActivity activity,Message message){
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		JSONObject json = response.optJSONObject("regcode");
		Logger.logTestInfo("ChangePhoneNumActivity", json.toString());
		String result = json.optString("result");
		if (result.equals("0")) {
			activity.sentCode = json.optString("authcode");
			message.what = 100;
		} else if (result.equals("-1")) {
			message.what = 101;
		}
		// Any other result leaves what as the caller set it, and the message is sent anyway.
		activity.handler.sendMessage(message);
	}
	
	@Override
	public void onFailure(Throwable e, String errorResponse) {
		message.what = 101;
		activity.handler.sendMessage(message);
	}
	
	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		message.what = 101;
		activity.handler.sendMessage(message);
	}
}
