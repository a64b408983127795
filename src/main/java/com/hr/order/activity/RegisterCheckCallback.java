package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

class RegisterCheckCallback  extends com.c.a.a.q {

	final RegisterActivity activity;
	final Message message;

	RegisterCheckCallback(RegisterActivity activity ,Message message){
		this.activity = activity;
		this.message  = message;
	}
    @Override
	public void a(JSONObject response) {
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
	public void a(Throwable error, String content) {
		message.what = 107;
		activity.handler.sendMessage(message);
	}
    @Override
	public void a(Throwable error, JSONObject errorResponse) {
		message.what  =  107;
		activity.handler.sendMessage(message);
		super.a(error, errorResponse);
	}
}
