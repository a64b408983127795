package com.hr.order.activity;

import android.os.Message;

import com.c.a.a.q;
import com.hr.util.Logger;

import org.json.JSONObject;

class SubmitOrderCallback2 extends q {
	
	final MyNowOrderActivity activity;
	
	final Message message;
	
	SubmitOrderCallback2(MyNowOrderActivity activity, Message msg) {
		this.activity = activity;
		this.message = msg;
	}
	
	@Override
	public void a(JSONObject response) {
		Logger.logTestInfo("MyNowOrderActivity", response.toString());
		if (response.optString("sucFlag").equals("1")) {
            activity.extraText = response.optString("orderid");
			message.what = 601;
            activity.handler.sendMessage(message);
		} else {
			message.what = 602;
            activity.handler.sendMessage(message);
		}
	}
	
	@Override
	public void a(Throwable error, String content) {
		message.what = 602;
        activity.handler.sendMessage(message);
	}
}
