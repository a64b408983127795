/*
 * Handles the login step of ordering. Result "0" saves token, userid and the returned mobile (as
 * usertel) in preferences and sends 102, after which NowOrderHandler stores phoneNumber and
 * submits the order. Any other result keeps the server message in extraText and sends 103, which
 * only closes the progress dialog. Failures also send 103.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.PrefsUtil;

import org.json.JSONObject;

class OrderLoginCallback extends JsonHttpResponseHandler {
	
	final MyNowOrderActivity activity;
	
	final Message message;
	
	OrderLoginCallback(MyNowOrderActivity activity, Message msg) {
		this.activity = activity;
		this.message = msg;
	}
	
	@Override
	public void onSuccess(JSONObject response) {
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
	public void onFailure(Throwable error, JSONObject object) {
		message.what = 103;
		this.activity.handler.sendMessage(this.message);
        super.onFailure(error, object);
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 103;
		this.activity.handler.sendMessage(this.message);
	}
}
