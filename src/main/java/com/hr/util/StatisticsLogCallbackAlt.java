package com.hr.util;

import android.util.Log;

import com.c.a.a.q;

import org.json.JSONObject;

/**
 * Same behavior as StatisticsLogCallback: only success or failure is logged under the given tag.
 */
final class StatisticsLogCallbackAlt extends q {
	final String tag;

	StatisticsLogCallbackAlt(String tag) {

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
