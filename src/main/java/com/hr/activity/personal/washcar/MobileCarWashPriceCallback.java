/*
 * Parses the price reply into a ProjectArrayListModel stored as the activity's orderData and posts
 * the message to its handler. It sends 100 when the code is 0, 101 for a nonzero code, and 5 when
 * the request fails.
 */
package com.hr.activity.personal.washcar;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;
import com.hr.image.ProjectArrayListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

/**
 * 获取服务项目回调函数
 */
class MobileCarWashPriceCallback extends JsonResponseHandler {
	final MobileCarWashActivity activity;
	final Message message;

	MobileCarWashPriceCallback(MobileCarWashActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject json) {
		Logger.logTestInfo(activity.logTag, json.toString());
		activity.orderData = JsonUtils.deserializeAsObject(json.toString(), ProjectArrayListModel.class);
		Logger.logTestInfo(activity.logTag, activity.orderData.toString());
		// All three values hide the handler's loading layout. Then 100 reads orderData.data.get(0)
		// for the price views, while 101 and 5 close a showing loading dialog and show a failure
		// toast.
		if (activity.orderData.code == 0) {
			message.what = 100;
		} else {
			message.what = 101;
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
