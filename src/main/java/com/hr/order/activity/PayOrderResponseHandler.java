/*
 * Reports the order submission result to the pay handler. A "sucFlag" of "1" stores the returned
 * order id in note and posts 601; any other value or a failure posts 602.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class PayOrderResponseHandler extends JsonHttpResponseHandler {
	private final Message msg;
	private final ShopPayActivity activity;

	PayOrderResponseHandler(ShopPayActivity activity, Message msg) {
		super();
		this.activity = activity;
		this.msg = msg;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("PayActivity", response.toString());
		if (response.optString("sucFlag").equals("1")) {
			// note is set before 601 is sent because the handler reads it to open the payment
			// screen.
			activity.note = response.optString("orderid");
			msg.what = 601;
			activity.handler.sendMessage(msg);
		} else {
			msg.what = 602;
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		msg.what = 602;
		activity.handler.sendMessage(msg);
	}
}
