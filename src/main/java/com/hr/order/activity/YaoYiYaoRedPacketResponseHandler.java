/*
 * Handles the prize request made after a shake. The response is deserialized into RedPacketsModel
 * and stored as the activity's promptInfo. It is then sent through the activity's handler as 300
 * for a prize to show, or as 299 for a retry.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.data.RedPacketsModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class YaoYiYaoRedPacketResponseHandler extends JsonHttpResponseHandler {

	final YaoYiYaoActivity activity;
	final Message message;

	YaoYiYaoRedPacketResponseHandler(YaoYiYaoActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject responseData) {
		Logger.logTestInfo("MoreActivity", responseData.toString());
		// Assigned before the code check, so that the handler's 299 case can show
		// promptInfo.message for a refused request.
		activity.promptInfo = JsonUtils.deserializeAsObject(responseData
				.toString(), RedPacketsModel.class);

		if (activity.promptInfo != null) {
			if (activity.promptInfo.code == 0) {
				message.what = 300;
			} else {
				message.what = 299;
			}
		} else {
			message.what = 299;
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 299;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		message.what = 299;
		activity.handler.sendMessage(message);
		super.onFailure(error, errorResponse);
	}
}
