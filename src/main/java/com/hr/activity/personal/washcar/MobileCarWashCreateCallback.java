/*
 * Handles the create-order reply for the car wash screen. Code 0 stores data.orderId into the
 * activity's orderId and posts the message as 401. A nonzero code keeps the server's message in
 * serviceJson and posts the message with its what unchanged. Request failures post 400.
 */
package com.hr.activity.personal.washcar;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class MobileCarWashCreateCallback extends JsonResponseHandler {

	final MobileCarWashActivity activity;
	final Message message;
	private JSONObject data;

	MobileCarWashCreateCallback(MobileCarWashActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject json) {
		Logger.logTestInfo(activity.logTag, json.toString());
		data = json.optJSONObject("data");
		if (json.optInt("code") == 0) {
			if (data.has("orderId")) {
				Long id = data.optLong("createtime");
				// optInt yields 0 if orderId cannot be read as a number.
				activity.orderId = data.optInt("orderId");
			}
			message.what = 401;
		} else {
			if (json != null) {
				activity.serviceJson = json.optString("message");
			}
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 400;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		message.what = 400;
		activity.handler.sendMessage(message);
		super.onFailure(error, errorResponse);
	}

}
