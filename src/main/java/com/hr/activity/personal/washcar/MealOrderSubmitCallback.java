/*
 * Reports the order submit result to MealOrderActivity's handler. Success stores the order id and
 * sends 401, which starts payment; failures send 400, which shows pendingTime in a toast.
 */
package com.hr.activity.personal.washcar;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class MealOrderSubmitCallback extends JsonHttpResponseHandler {

	private final MealOrderActivity activity;
	private final Message message;

	MealOrderSubmitCallback(MealOrderActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("OrderSubmitActivity", response.toString());
		// Without data, or with a nonzero code, only the server message is saved to pendingTime,
		// and the message goes out with the caller's own what.
		if (response.has("data") && response.optInt("code") == 0) {
			// 如果成功,获得订单号
			JSONObject data = response.optJSONObject("data");
			if (data.has("orderId")) {
				Long createTime = data.optLong("createtime");
				// orderId keeps its old value when data has no orderId, yet 401 is still sent.
				activity.orderId = data.optInt("orderId");
			}
			message.what = 401;
		} else if (response != null) {
			activity.pendingTime = response.optString("message");
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable e, String content) {
		message.what = 400;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		message.what = 400;
		activity.handler.sendMessage(message);
		super.onFailure(e, errorResponse);
	}
}
