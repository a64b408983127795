/*
 * Reports the outcome of a user action on the details page back to LocalActivitiesDetailsActivity
 * through its actionHandler. A response with code "0" sends the supplied Message as what 1000 with
 * arg2 set to the action code, and any other code or any failure sends it as what 5.
 */
package com.hr.activity.local;

import android.os.Message;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class ActionResultCallback extends JsonHttpResponseHandler {
	final LocalActivitiesDetailsActivity activity;
	final Message message;
	final int arg;
	ActionResultCallback(LocalActivitiesDetailsActivity localActivitiesDetailsActivity, Message message, int arg) {
		super();
		this.activity = localActivitiesDetailsActivity;
		this.message = message;
		this.arg = arg;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("BindBankCardActivity", response.toString());
		if (response.optString("code").equals("0")) {
			// arg1 stays as the caller set it, and DetailsHandler reads arg2 to pick the toast and
			// the button to swap in.
			message.arg2 = arg;
			message.what = 1000;
		} else {
			message.what = 5;
		}
		activity.actionHandler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 5;
		activity.actionHandler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, JSONObject response) {
		message.what = 5;
		activity.actionHandler.sendMessage(message);
		super.onFailure(error, response);
	}
}
