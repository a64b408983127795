/*
 * Reads the first forgot-password reply. A non-zero code sends 106, which makes the handler
 * request an SMS code. Code "0" stores the reply's message text in savedMobile and sends 107, so
 * that text is shown as a toast.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class ForgetPasswordResponseHandler extends JsonHttpResponseHandler {
	final ForgetPasswordActivity activity;
	final Message message;
	ForgetPasswordResponseHandler(ForgetPasswordActivity activity,Message message){
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		String code = response.optString("code");
		if (!code.equals("0")) {
			message.what = 106;
		} else {
			activity.savedMobile = response.optString("message");
			message.what = 107;
		}
		activity.handler.sendMessage(message);
	}
	
	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		// Failures also send 107, so the toast shows whatever savedMobile already holds.
		message.what = 107;
		activity.handler.sendMessage(message);
		super.onFailure(e, errorResponse);
	}
	
	@Override
	public void onFailure(Throwable e, String errorResponse) {
		message.what = 107;
		activity.handler.sendMessage(message);
	}
}
