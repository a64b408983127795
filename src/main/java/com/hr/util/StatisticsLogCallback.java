package com.hr.util;

import android.util.Log;

import com.c.a.a.q;

import org.json.JSONObject;

/**
 * Logs only whether sending the statistics succeeded or failed; the response body and error are
 * not used.
 */
final class StatisticsLogCallback extends q {
	final String tag;

	StatisticsLogCallback(String tag) {
		super();

		this.tag = tag;
	}

	@Override
	public void a(JSONObject result) {
		Log.i(tag, "统计发送成功");
	}

	@Override
	public void a(Throwable error, String content) {
		Log.i(tag, "统计发送失败");
	}
}
