/*
 * Parses the agent-info reply for AboatActivity into its title, imageUrl and htmlContent fields,
 * then posts the shared Message to its handler: 1000 after parsing, 5 on any exception or request
 * failure.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class AgentInfoCallback extends JsonHttpResponseHandler {
	final AboatActivity activity;
	final Message message;

	AgentInfoCallback(AboatActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			// A reply without an "agentinfo" object makes data null, so the next line throws and
			// the catch reports 5.
			JSONObject data = response.optJSONObject("agentinfo");
			activity.title = data.optString("title");
			activity.imageUrl = data.optString("logo");
			activity.htmlContent = data.optString("content");
			message.what = 1000;
		} catch (Exception e) {
			message.what = 5;
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable e, String s) {
		message.what = 5;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable e, JSONObject jsonObject) {
		message.what = 5;
		activity.handler.sendMessage(message);
		super.onFailure(e, jsonObject);
	}
}
