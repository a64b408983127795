/*
 * Turns the order list reply into an OrderArrayListModel stored on the activity. It reports the
 * result to the activity's handler through the given message: 1000 when the parsed model's code is
 * 0, and 5 when the code is nonzero or the request fails.
 */
package com.hr.activity.personal.washcar;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;
import com.hr.image.OrderArrayListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

/**
 * 加载订单界面相关接口回调函数
 */
class CarOrderListCallback extends JsonResponseHandler {
	final CarOrderActivity activity;
	final Message message;

	CarOrderListCallback(CarOrderActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject json) {
		// 返回josn结果转换成对象
		Logger.logTestInfo(activity.tag, json.toString());
		// The handler reads orderArrayListModel, so it must be set before the message is sent.
		activity.orderArrayListModel = JsonUtils.deserializeAsObject(json.toString(), OrderArrayListModel.class);
		Logger.logTestInfo(activity.tag, activity.orderArrayListModel.toString());
		if (activity.orderArrayListModel.code == 0) {// 正常返回结果
			message.what = 1000;
		} else {
			message.what = 5;
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// A failed request leaves orderArrayListModel untouched, so the handler still sees
		// whatever list was loaded before.
		message.what = 5;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		message.what = 5;
		activity.handler.sendMessage(message);
		// The message is posted before the base class handles the failure.
		super.onFailure(error, errorResponse);
	}

}
