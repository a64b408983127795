package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

class ResetPasswdRequestCallback extends com.c.a.a.q {

	final  ReSetPasswdActivity    activity;
	final  Message                message;

	ResetPasswdRequestCallback(ReSetPasswdActivity activity ,Message message){
		this.activity  =   activity;
		this.message   =   message;
	}
	@Override
	public void a(JSONObject response) {
		String code = response.optString("code");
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
	public void a(Throwable error, String content) {
		message.what  =  109;
		activity.handler.sendMessage(message);
	}


	@Override
	public void a(Throwable error, JSONObject errorResponse) {
		message.what  =  109;
		activity.handler.sendMessage(message);
		super.a(error, errorResponse);
	}
}
