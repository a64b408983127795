/*
 * Reports the result of a status request to the activity's messageHandler. A sucFlag of 1 sends
 * what 499, and a missing or non-numeric sucFlag, or either failure callback, sends 500.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class ShopDetailStatusCallback extends JsonHttpResponseHandler {

	final NewShopDetailAcitivity activity;
	final Message message;

	ShopDetailStatusCallback(NewShopDetailAcitivity activity , Message message){
		this.activity =   activity;
		this.message  =   message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			Logger.logTestInfo(activity.logTag, response.toString());
			// optString gives an empty string for a missing key, and Integer.valueOf throws on
			// that, so the catch turns the reply into 500.
			int result = Integer.valueOf(response.optString("sucFlag"));
			// Any other numeric flag sends the message with whatever what value it already held.
			if (result == 1) {
				message.what  = 499;
			}
		} catch (Exception e) {
			Logger.logTestInfo(activity.logTag, "异常" + e.getMessage());
			message.what = 500;
		}
		activity.messageHandler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 500;
		activity.messageHandler.sendMessage(this.message);
	}

	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		message.what = 500;
		activity.messageHandler.sendMessage(this.message);
		super.onFailure(error, errorResponse);
	}
}
