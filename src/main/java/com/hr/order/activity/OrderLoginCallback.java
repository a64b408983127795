package com.hr.order.activity;

import android.os.Message;

import com.c.a.a.q;
import com.hr.util.PrefsUtil;

import org.json.JSONObject;

class OrderLoginCallback extends q {
	
	final MyNowOrderActivity activity;
	
	final Message message;
	
	OrderLoginCallback(MyNowOrderActivity activity, Message msg) {
		this.activity = activity;
		this.message = msg;
	}
	
	@Override
	public void a(JSONObject response) {
		if (response.optString("result").equals("0")) {
			message.what = 102;
			PrefsUtil.set("token", response.optString("token"));
			PrefsUtil.set("userid", response.optString("userid"));
			PrefsUtil.set("usertel", response.optString("mobile"));
		} else {
            activity.extraText = response.optString("message");
			message.what = 103;
		}
		this.activity.handler.sendMessage(this.message);
	}
	
	@Override
	public void a(Throwable error, JSONObject object) {
		message.what = 103;
		this.activity.handler.sendMessage(this.message);
        super.a(error, object);
	}
	
	@Override
	public void a(Throwable error, String content) {
		message.what = 103;
		this.activity.handler.sendMessage(this.message);
	}
}
