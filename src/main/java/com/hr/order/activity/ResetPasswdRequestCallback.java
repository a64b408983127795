/*
 * Turns the reset reply into a handler message. Code "0" sends 108, and code "-1" stores the
 * server's message in passwordText and sends 109. Both failure callbacks send 109 and leave
 * passwordText unchanged.
 */
package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

class ResetPasswdRequestCallback extends JsonHttpResponseHandler {

	final  ReSetPasswdActivity    activity;
	final  Message                message;

	ResetPasswdRequestCallback(ReSetPasswdActivity activity ,Message message){
		this.activity  =   activity;
		this.message   =   message;
	}
	@Override
	public void onSuccess(JSONObject response) {
		String code = response.optString("code");
		// For a code other than "0" or "-1", no message is sent at all.
		if (code.equals("0")) {
			message.what  = 108;
			activity.handler.sendMessage(message);
		} else if (code.equals("-1")) {
			activity.passwordText = response.optString("message");
			message.what  = 109;
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what  =  109;
		activity.handler.sendMessage(message);
	}


	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		message.what  =  109;
		activity.handler.sendMessage(message);
		super.onFailure(error, errorResponse);
	}
}
