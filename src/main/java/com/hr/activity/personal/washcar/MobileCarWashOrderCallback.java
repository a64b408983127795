/*
 * Parses the service-time reply into a ServiceTimeListModel stored as the activity's serviceData
 * and posts the message. It sends 1000 when the code is 0, which makes the handler open the time
 * popup. It sends 5 for a nonzero code or a failed request, which ends the loading state with a
 * failure toast.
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
class MobileCarWashOrderCallback extends JsonResponseHandler {
	final MobileCarWashActivity activity;
	final Message message;

	MobileCarWashOrderCallback(MobileCarWashActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject json) {

		Logger.logTestInfo("CarWashActivity", json.toString());
		// serviceData is set before the message is sent, so the handler sees the new model when it
		// runs.
		activity.serviceData = JsonUtils.deserializeAsObject(json.toString(), ServiceTimeListModel.class);
		Logger.logTestInfo(activity.logTag, activity.serviceData.toString());
		if (activity.serviceData.code == 0) {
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
