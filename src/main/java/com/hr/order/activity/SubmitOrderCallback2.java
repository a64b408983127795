/*
 * Reports order submission to MyNowOrderActivity. A sucFlag of "1" stores the returned orderid in
 * extraText and sends 601, which NowOrderHandler uses to open payment or order details. Any other
 * flag, or a string-body failure, sends 602, which closes the progress dialog with a failure
 * toast.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class SubmitOrderCallback2 extends JsonHttpResponseHandler {
	
	final MyNowOrderActivity activity;
	
	final Message message;
	
	SubmitOrderCallback2(MyNowOrderActivity activity, Message msg) {
		this.activity = activity;
		this.message = msg;
	}
	
	@Override
	public void onSuccess(JSONObject response) {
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
	public void onFailure(Throwable error, String content) {
		message.what = 602;
        activity.handler.sendMessage(message);
	}
}
