/*
 * Parses the service-time reply into a ServiceTimeListModel on the meal order activity and posts
 * the given message to its handler. The message is 1000 when the model's code is 0, and 5 when the
 * code is nonzero or the request fails.
 */
package com.hr.activity.personal.washcar;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;
import com.hr.image.ServiceTimeListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

/**
 * 获取服务时间信息接口回调函数
 */
class MealOrderSubmitCallback2 extends JsonResponseHandler {
	final MealOrderActivity activity;
	final Message message;

	MealOrderSubmitCallback2(MealOrderActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject json) {
		// arg1 becomes 1 only when a reply arrives, whatever its code; the failure paths leave
		// arg1 as the caller set it.
		message.arg1 = 1;
		Logger.logTestInfo("CarWashActivity", json.toString());
		activity.timeData = JsonUtils.deserializeAsObject(json.toString(), ServiceTimeListModel.class);
		Logger.logTestInfo("OrderSubmitActivity", activity.timeData.toString());
		if (activity.timeData.code == 0) {
			message.what = 1000;
		} else {
			message.what = 5;
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 5;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		message.what = 5;
		activity.handler.sendMessage(message);
		super.onFailure(error, errorResponse);
	}

}
