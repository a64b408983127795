/*
 * Loads one page of meals over HTTP into the activity's projects list and tells its handler the
 * outcome through the caller's Message: what 1000 on code 0, otherwise 5. The handler then redraws
 * the list, or steps the page back and shows a network toast.
 */
package com.hr.activity.personal.washcar;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ProjectArrayListModel;
import com.hr.util.AppUtils;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class ExtraValueMealLoadCallback extends JsonHttpResponseHandler {

	private final ExtraValueMealActivity activity;
	private final Message message;

	ExtraValueMealLoadCallback(ExtraValueMealActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo(activity.tag, response.toString());
		activity.listHelper = JsonUtils.deserializeAsObject(response.toString(),
				ProjectArrayListModel.class);
		Logger.logTestInfo(activity.tag, activity.listHelper.toString());
		if (activity.listHelper.code == 0) {
			message.what = 1000;
			// Page 1 starts the list afresh; later pages append, and an empty later page shows a
			// no-more toast while still sending 1000.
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
		// listHelper and projects are left as they were.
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
