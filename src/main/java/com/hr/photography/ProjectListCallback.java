/*
 * Parses the work-search response into the fragment's shared projects list and reports the outcome
 * to ProjectHandler. It sends code 1000 when the body's code field is "0", and code 5 for any
 * other code or a transport failure.
 */
package com.hr.photography;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ProjectListModel;
import com.hr.util.AppUtils;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class ProjectListCallback extends JsonHttpResponseHandler {

	final PhotographyListFragment fragment;
	final Message message;

	ProjectListCallback(PhotographyListFragment photographyListFragment, Message message2) {
		this.fragment = photographyListFragment;
		this.message = message2;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo(PhotographyListFragment.TAG, response.toString());
		if (response.optString("code").equals("0")) {
			fragment.result = JsonUtils.deserializeAsObject(response.toString(), ProjectListModel.class);
			// A refresh clears the old works so the new page replaces them. A later page that
			// comes back empty shows a toast but is still sent as 1000, so showData stops the
			// loading indicators.
			if (fragment.pageNo == 1) {
				fragment.projects.clear();
			} else if (fragment.result.data.size() == 0) {
				AppUtils.showToast(fragment.getActivity(), "没有更多了！");
			}
			fragment.projects.addAll(fragment.result.data);
			message.what = 1000;
		} else {
			message.what = 5;
		}
		fragment.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, String errorResponse) {
		message.what = 5;
		fragment.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject errorResponse) {
		message.what = 5;
		fragment.handler.sendMessage(message);
		super.onFailure(throwable, errorResponse);
	}
}
