package com.hr.activity.personal.nailart;

import org.json.JSONObject;

/**
 * 
 * 获取网络数据Handler
 * 
 *
 */
class NailDetailCallback extends com.c.a.a.q {

	/**
	 * Every callback is empty, except the JSONObject failure one, which only calls super.
	 */
	final NailDetailActivity activity;

	NailDetailCallback(NailDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(JSONObject response) {

	}

	@Override
	public void a(Throwable e, String errorResponse) {

	}

	@Override
	public void a(Throwable e, JSONObject errorResponse) {
		super.a(e, errorResponse);
	}
}
