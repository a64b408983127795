/*
 * Handles the reply to the registration check. Code "0" sends what 106, which RegisterHandler
 * answers by requesting a verification code for the stored phone. Any other code saves the
 * server's message in title and sends what 107.
 */
package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

class RegisterCheckCallback  extends JsonHttpResponseHandler {

	final RegisterActivity activity;
	final Message message;

	RegisterCheckCallback(RegisterActivity activity ,Message message){
		this.activity = activity;
		this.message  = message;
	}
    @Override
	public void onSuccess(JSONObject response) {
		String zero = response.optString("code");
		if (zero.equals("0")) {
			message.what = 106;
		} else {
			activity.title = response.optString("message");
			message.what = 107;
		}
		activity.handler.sendMessage(message);
	}
    @Override
	public void onFailure(Throwable error, String content) {
		// Both failure callbacks send what 107 without changing title, so the handler shows a
		// toast only if title already holds text.
		message.what = 107;
		activity.handler.sendMessage(message);
	}
    @Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		message.what  =  107;
		activity.handler.sendMessage(message);
		super.onFailure(error, errorResponse);
	}
}
