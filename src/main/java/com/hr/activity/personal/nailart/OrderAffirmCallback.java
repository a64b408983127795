/*
 * Parses the order response for OrderAffirmActivity into OrderModel, stores it in orderInfo and
 * posts the supplied Message to activity.handler. There OrderAffirmHandler calls loadData on what
 * 1000 and shows a toast on 5.
 */
package com.hr.activity.personal.nailart;

import android.os.Message;

import com.hr.image.OrderModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

/**
 * 
 * 获取网络数据Handler
 * 
 *
 */
class OrderAffirmCallback extends JsonHttpResponseHandler {

	final OrderAffirmActivity activity;

	final Message message;

	OrderAffirmCallback(OrderAffirmActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("OrderAffirmActivity", response.toString());
		// JSON解析成需要的结果
		activity.orderInfo = JsonUtils.deserializeAsObject(response.toString(), OrderModel.class);
		// A nonzero code leaves what at the value the Message already carried, and
		// OrderAffirmHandler dispatches on that value.
		if (activity.orderInfo.code == 0) {
			message.what = 1000;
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
