/*
 * Response handler for the add-favorite request from PhotographyerDetailActivity. A success body
 * is only logged, and failures are ignored or passed to the base class, so the icon and flag
 * already set by FavoriteClickListener stay as they are.
 */
package com.hr.activity.personal.photography;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class FavoriteAddCallback extends JsonHttpResponseHandler {

	final PhotographyerDetailActivity activity;

	FavoriteAddCallback(PhotographyerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo(PhotographyerDetailActivity.LOG_TAG,
				response.toString());
	}

	@Override
	public void onFailure(Throwable e, String response) {

	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		super.onFailure(e, errorResponse);
	}

}
