package com.hr.order.activity;

import android.os.Message;

import com.c.a.a.q;

import org.json.JSONObject;

class ForgetPasswordResponseHandler extends q {
	final ForgetPasswordActivity activity;
	final Message message;
	ForgetPasswordResponseHandler(ForgetPasswordActivity activity,Message message){
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void a(JSONObject response) {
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
	public void a(Throwable e, JSONObject errorResponse) {
		message.what = 107;
		activity.handler.sendMessage(message);
		super.a(e, errorResponse);
	}
	
	@Override
	public void a(Throwable e, String errorResponse) {
		message.what = 107;
		activity.handler.sendMessage(message);
	}
}
