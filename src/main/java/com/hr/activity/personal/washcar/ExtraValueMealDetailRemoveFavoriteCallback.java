/*
 * Reports a successful remove-favorite request to the detail activity's handler as what 1000,
 * where arg1 decides which star is shown.
 */
package com.hr.activity.personal.washcar;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class ExtraValueMealDetailRemoveFavoriteCallback extends JsonHttpResponseHandler {

	private final ExtraValueMealDetailActivity activity;
	private final Message message;

	ExtraValueMealDetailRemoveFavoriteCallback(ExtraValueMealDetailActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo(activity.tag, response.toString());
		// A numeric code 0 also reads as "0" through optString; other codes and both failure paths
		// send nothing, so the star keeps its state.
		if (response.optString("code").equals("0")) {
			message.what = 1000;
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(Throwable e, String content) {
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		super.onFailure(e, errorResponse);
	}
}
