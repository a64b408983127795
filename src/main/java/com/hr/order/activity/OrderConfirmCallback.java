package com.hr.order.activity;

import android.os.Message;

import com.c.a.a.q;

import org.json.JSONObject;

class OrderConfirmCallback extends q {
	
	final MyNowOrderActivity activity;
	
	final Message message;
	
	OrderConfirmCallback(MyNowOrderActivity activity, Message msg) {
		this.activity = activity;
		this.message = msg;
	}
	
	@Override
	public void a(JSONObject response) {
		if (response.optString("code").equals("0")) {
			message.what = 106;
		} else {
            activity.extraText = response.optString("message");
			message.what = 107;
		}
		this.activity.handler.sendMessage(this.message);
	}
	
	@Override
	public void a(Throwable error, JSONObject object) {
		message.what = 107;
		this.activity.handler.sendMessage(this.message);
        super.a(error, object);
	}
	
	@Override
	public void a(Throwable error, String content) {
		message.what = 107;
		this.activity.handler.sendMessage(this.message);
	}
}
