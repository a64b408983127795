/*
 * Handles the verification code reply, whose fields are read from the regcode object. A result of
 * "0" stores authcode in verificationCode and sends what 100, so RegisterHandler fills the code
 * field. Any other result, and both failure callbacks, send what 101.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class RegisterCodeCallback extends JsonHttpResponseHandler {

	final RegisterActivity activity;
	final Message  message;

	RegisterCodeCallback(RegisterActivity activity , Message message){
		this.activity =   activity;
		this.message  =   message;
	}
    @Override
	public void onSuccess(JSONObject response) {
		JSONObject data = response.optJSONObject("regcode");
		Logger.logTestInfo("RegisterActivity", data.toString());
		String code = data.optString("result");
		if (code.equals("0")) {
			// verificationCode is set before the message is sent, so the handler reads the new
			// value when it handles 100.
			activity.verificationCode = data.optString("authcode");
			message.what = 100;
		}else{
			message.what = 101;
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what  =  101;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		message.what  =  101;
		activity.handler.sendMessage(message);
		super.onFailure(error, errorResponse);
	}
}
