/*
 * Same behaviour as StatisticsLogCallback: it logs the success or failure of a statistics upload
 * under the supplied tag and ignores the response body and error details.
 */
package com.hr.util;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

final class StatisticsLogCallbackAlt extends JsonHttpResponseHandler {
	final String tag;

	StatisticsLogCallbackAlt(String tag) {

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
