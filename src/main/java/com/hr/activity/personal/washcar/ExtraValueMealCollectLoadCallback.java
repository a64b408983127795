/*
 * Receives one page of collected meals over HTTP, merges it into the activity's projects list and
 * reports the outcome to the activity's handler through the caller's Message. Success sets what to
 * 1000; a nonzero code or any failure sets 5, which the handler uses to step the page back.
 */
package com.hr.activity.personal.washcar;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ProjectArrayListModel;
import com.hr.util.AppUtils;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class ExtraValueMealCollectLoadCallback extends JsonHttpResponseHandler {

	private final ExtraValueMealCollectActivity activity;
	private final Message message;

	ExtraValueMealCollectLoadCallback(ExtraValueMealCollectActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo(activity.tag, response.toString());
		activity.listHelper = JsonUtils.deserializeAsObject(response.toString(),
				ProjectArrayListModel.class);
		Logger.logTestInfo(activity.tag, activity.listHelper.toString());
		// Code 0 means success; otherwise message 5 is sent, as for a failure.
		if (activity.listHelper.code == 0) {
			message.what = 1000;
			// Page 1 replaces the list and later pages append; an empty later page also shows a
			// no-more toast but still sends 1000.
			if (activity.pageNo == 1)
				activity.projects.clear();
			else if (activity.listHelper.data.size() == 0)
				AppUtils.showToast(activity.context, "没有更多了");
			activity.projects.addAll(activity.listHelper.data);
		} else {
			message.what = 5;
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable e, String content) {
		// Failures leave projects and listHelper as they were.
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
