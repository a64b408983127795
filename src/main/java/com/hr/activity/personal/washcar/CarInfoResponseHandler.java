/*
 * Receives the car-brand list reply for EditCarInfoActivity. It keeps the raw JSON and the parsed
 * CarsBrandListModel on the activity, then reports the outcome by sending the given Message to the
 * activity's dataHandler: 1000 when the body's code is 0, and 5 for a nonzero code or either kind
 * of failure.
 */
package com.hr.activity.personal.washcar;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.data.CarsBrandListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class CarInfoResponseHandler extends JsonHttpResponseHandler {
	final EditCarInfoActivity activity;
	final Message message;

	CarInfoResponseHandler(EditCarInfoActivity work, Message msg) {
		activity = work;

		message = msg;
	}

	@Override
	public void onSuccess(JSONObject json) {
		Logger.logTestInfo(activity.TAG, json.toString());
		// jsonData is the value that SaveCarTypeRunnable writes to the database.
		activity.jsonData = json;

		activity.brandCache = (CarsBrandListModel) JsonUtils
				.deserializeAsObject(json.toString(), CarsBrandListModel.class);
		Logger.logTestInfo(activity.TAG, activity.brandCache.toString());
		if (activity.brandCache.code == 0) {
			message.what = 1000;
		} else {
			message.what = 5;
		}
		activity.dataHandler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {

		message.what = 5;
		activity.dataHandler.sendMessage(message);

		super.onFailure(e, errorResponse);
	}

	@Override
	public void onFailure(Throwable error, String content) {

		message.what = 5;
		activity.dataHandler.sendMessage(message);
	}
}
