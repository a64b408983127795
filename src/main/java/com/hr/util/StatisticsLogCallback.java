/*
 * Response handler for statistics uploads that only logs a success or failure line under the tag
 * given at construction. The JSON result and the error are not read.
 */
package com.hr.util;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

final class StatisticsLogCallback extends JsonHttpResponseHandler {
	final String tag;

	StatisticsLogCallback(String tag) {
		super();

		this.tag = tag;
	}

	@Override
	public void onSuccess(JSONObject result) {
		Log.i(tag, "统计发送成功");
	}

	@Override
	public void onFailure(Throwable error, String content) {
		Log.i(tag, "统计发送失败");
	}
}
