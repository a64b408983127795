/*
 * Loads the shake event info. The JSON response is logged, deserialized into OpenRedPackageModel
 * and stored on the activity as shakeInfo. The result is then posted to the activity's handler as
 * 1000 when the model is usable, or as 5 otherwise.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.data.OpenRedPackageModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class YaoYiYaoInfoResponseHandler extends JsonHttpResponseHandler {

	final YaoYiYaoActivity activity;
	final Message message;

	YaoYiYaoInfoResponseHandler(YaoYiYaoActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject responseData) {
		Logger.logTestInfo("MoreActivity", responseData.toString());
		activity.shakeInfo = JsonUtils.deserializeAsObject(responseData
				.toString(), OpenRedPackageModel.class);
		// Code 5 covers a null model, a non-zero server code and both HTTP failure callbacks;
		// shakeInfo is only assigned in the success callback.
		if (activity.shakeInfo != null && activity.shakeInfo.code == 0) {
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
