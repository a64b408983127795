/*
 * Reports the outcome of the bind request to the activity's bindHandler, using the Message passed
 * in at construction. A top-level code of "0" becomes 1000, any other code becomes 101, and an
 * HTTP failure becomes 5.
 */
package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

class BindPhoneSendCodeResponseHandler extends JsonHttpResponseHandler {

	final BindPhoneActivity activity;
	final Message message;

	BindPhoneSendCodeResponseHandler(BindPhoneActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject responseData) {
		String flag = responseData.optString("code");
		// A missing code field reads as an empty string here, so it counts as a server rejection
		// (101), not a network failure (5).
		if (flag.equals("0")) {
			message.what = 1000;
		} else {
			message.what = 101;
		}
		activity.bindHandler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 5;
		activity.bindHandler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		message.what = 5;
		activity.bindHandler.sendMessage(message);
		super.onFailure(error, errorResponse);
	}
}
