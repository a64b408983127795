/*
 * Handles the bind-phone check in MyNowOrderActivity's order flow. Code "0" sends 106, which
 * NowOrderHandler follows by requesting an SMS code. Any other code stores the server message in
 * extraText and sends 107, which shows the bind dialog. Both failure overloads also send 107.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class OrderConfirmCallback extends JsonHttpResponseHandler {
	
	final MyNowOrderActivity activity;
	
	final Message message;
	
	OrderConfirmCallback(MyNowOrderActivity activity, Message msg) {
		this.activity = activity;
		this.message = msg;
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		if (response.optString("code").equals("0")) {
			message.what = 106;
		} else {
            activity.extraText = response.optString("message");
			message.what = 107;
		}
		this.activity.handler.sendMessage(this.message);
	}
	
	@Override
	public void onFailure(Throwable error, JSONObject object) {
		message.what = 107;
		this.activity.handler.sendMessage(this.message);
        super.onFailure(error, object);
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 107;
		this.activity.handler.sendMessage(this.message);
	}
}
