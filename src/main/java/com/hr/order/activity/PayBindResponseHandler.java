/*
 * Maps the phone-binding reply to a handler message. A "code" of "0" posts 106, which leads to a
 * verification-code request, and any other code or a network failure posts 107.
 */
package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

class PayBindResponseHandler extends JsonHttpResponseHandler {
	private final Message msg;
	private final ShopPayActivity activity;

	PayBindResponseHandler(ShopPayActivity activity, Message msg) {
		super();
		this.activity = activity;
		this.msg = msg;
	}

	@Override
	public void onSuccess(JSONObject response) {
		if (response.optString("code").equals("0")) {
			msg.what = 106;
		} else {
			// The server's message text is stored in clientId before 107 is posted.
			activity.clientId = response.optString("message");
			msg.what = 107;
		}
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		msg.what = 107;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		msg.what = 107;
		activity.handler.sendMessage(msg);
		super.onFailure(e, errorResponse);
	}
}
