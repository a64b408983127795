/*
 * Response handler that holds a NailDetailActivity. Its success and plain-string failure callbacks
 * ignore the response, while a JSON failure goes up to JsonHttpResponseHandler's own handling.
 */
package com.hr.activity.personal.nailart;

import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

/**
 * 
 * 获取网络数据Handler
 * 
 *
 */
class NailDetailRequestCallback extends JsonHttpResponseHandler {

	final NailDetailActivity activity;

	NailDetailRequestCallback(NailDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject response) {

	}

	@Override
	public void onFailure(Throwable e, String errorResponse) {

	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		super.onFailure(e, errorResponse);
	}
}
