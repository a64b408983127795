/*
 * Parses a page of projects for PhotographyActivity and merges it into the activity's projects
 * list. It then posts 100 so the handler refreshes the adapter, or 5 on a non-zero code or a
 * network failure.
 */
package com.hr.activity.personal.photography;

import android.os.Message;

import com.hr.image.ProjectListModel;
import com.hr.util.AppUtils;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class PhotographyListCallback extends JsonHttpResponseHandler {

	final PhotographyActivity activity;
	final Message msg;

	PhotographyListCallback(PhotographyActivity activity, Message msg) {
		this.activity = activity;
		this.msg = msg;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("PhotographyActivity",
				response.toString());
		// optString does not throw when code is missing; such a reply goes to the failure branch.
		if (response.optString("code").equals("0")) {
			activity.dataModel = JsonUtils.deserializeAsObject(
					response.toString(), ProjectListModel.class);
			// Page 1 replaces the list and later pages append. An empty later page shows a no-more
			// toast but still posts 100, so loading ends.
			if (activity.pageNo == 1) {
				activity.projects.clear();
			} else if (activity.dataModel.data.size() == 0) {
				AppUtils.showToast(activity.context, "没有更多了！");
			}
			activity.projects.addAll(activity.dataModel.data);
			msg.what = 100;
		} else {
			msg.what = 5;
		}
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(Throwable e, String response) {
		msg.what = 5;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		msg.what = 5;
		activity.handler.sendMessage(msg);
		super.onFailure(e, errorResponse);
	}

}
