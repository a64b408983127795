package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

class PayBindResponseHandler extends com.c.a.a.q {
	private final Message msg;
	private final ShopPayActivity activity;

	PayBindResponseHandler(ShopPayActivity activity, Message msg) {
		super();
		this.activity = activity;
		this.msg = msg;
	}

	@Override
	public void a(JSONObject response) {
		if (response.optString("code").equals("0")) {
			msg.what = 106;
		} else {
			activity.clientId = response.optString("message");
			msg.what = 107;
		}
		activity.handler.sendMessage(msg);
	}

	@Override
	public void a(Throwable error, String content) {
		msg.what = 107;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void a(Throwable e, JSONObject errorResponse) {
		msg.what = 107;
		activity.handler.sendMessage(msg);
		super.a(e, errorResponse);
	}
}
