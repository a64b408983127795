/*
 * Handles OrderActivity's service-time request. It parses the JSON into ServiceTimeListModel in
 * timeSlotData and posts the Message to activity.handler, where OrderHandler opens the time popup
 * on what 1000.
 */
package com.hr.activity.personal.nailart;

import android.os.Message;

import com.hr.image.ServiceTimeListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

/**
 * 
 * 获取服务时间Handler
 * 
 *
 */
class OrderDetailCallback extends JsonHttpResponseHandler {

	final OrderActivity activity;

	final Message message;

	OrderDetailCallback(OrderActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		// Setting arg1 to 1 marks this as the time response. OrderHandler reads it to tell this
		// apart from the address-list result, which sets arg1 to 0.
		message.arg1 = 1;
		Logger.logTestInfo("CarWashActivity", response.toString());
		// JSON解析成需要的结果
		activity.timeSlotData = JsonUtils.deserializeAsObject(response.toString(), ServiceTimeListModel.class);
		Logger.logTestInfo(activity.TAG, activity.timeSlotData.toString());
		// Any nonzero code becomes what 5, the same as a network failure.
		if (activity.timeSlotData.code == 0) {
			message.what = 1000;
		} else {
			message.what = 5;
		}
		activity.handler.sendMessage(message);
	}

	/**
	 * Failures leave arg1 unset here and post what = 5, on which OrderHandler closes the dialog.
	 */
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
