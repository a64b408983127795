package com.hr.activity.personal.photography;

import com.hr.util.Logger;

import org.json.JSONObject;

class FavoriteCancelCallback extends com.c.a.a.q {

	final PhotographyerDetailActivity activity;

	FavoriteCancelCallback(PhotographyerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(JSONObject response) {
		Logger.logTestInfo(PhotographyerDetailActivity.LOG_TAG,
				response.toString());
	}

	@Override
	public void a(Throwable e, String response) {

	}

	@Override
	public void a(Throwable e, JSONObject errorResponse) {
		super.a(e, errorResponse);
	}

}
