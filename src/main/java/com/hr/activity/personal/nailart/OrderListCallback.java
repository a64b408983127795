/*
 * Handles OrderActivity's address-list request. A string code "0" posts what 1000 with the data
 * array's length stored in unusedFlag; any other code or a failure posts what 5. Setting arg1 to 0
 * tells OrderHandler this is not the time response.
 */
package com.hr.activity.personal.nailart;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 获取地址列表Handler
 * 
 *
 */
class OrderListCallback extends JsonHttpResponseHandler {

	final OrderActivity activity;

	final Message message;

	OrderListCallback(OrderActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("BindBankCardActivity", response.toString());
		message.arg1 = 0;
		if (response.optString("code").equals("0")) {
			message.what = 1000;
			JSONArray array = response.optJSONArray("data");
			// A missing data array counts as zero entries, so OrderHandler wires the add-address
			// listener.
			activity.unusedFlag = array == null ? 0 : array.length();
		} else {
			message.what = 5;
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable e, String errorResponse) {
		message.what = 5;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		message.what = 5;
		activity.handler.sendMessage(message);
		super.onFailure(e, errorResponse);
	}
}
