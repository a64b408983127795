/*
 * Handles the category request for PhotographyActivity. A success body is parsed into an
 * IndustryModel stored on the activity, and the category list is copied out when code is 0. The
 * outcome reaches the activity's handler as what 1000 (success) or 5 (bad code). Network failures
 * also post 5.
 */
package com.hr.activity.personal.photography;

import android.os.Message;

import com.hr.image.IndustryModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class CategoryCallback extends JsonHttpResponseHandler {

	final PhotographyActivity activity;
	final Message msg;

	CategoryCallback(PhotographyActivity activity, Message msg) {
		this.activity = activity;
		this.msg = msg;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("PhotographyActivity",
				response.toString());
		activity.industryData = JsonUtils.deserializeAsObject(
				response.toString(), IndustryModel.class);
		// categories is read only once the code says the response carries data.
		if (activity.industryData.code == 0) {
			activity.categories = activity.industryData.data
					.getCategoryList();
			// PhotographyHandler answers 1000 by calling refreshHeader.
			msg.what = 1000;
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
