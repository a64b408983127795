// Stands in for Umeng push's com.umeng.message.entity.UMessage: the title, text and custom content of a
// push message's "body".
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
	public String title;
	public String text;
	public String custom;

	/**
	 * Reads only these; Umeng's also reads the message id and extras.
	 */
	public UMessage(JSONObject json) throws JSONException {
		JSONObject body = json.getJSONObject("body");
		title = body.optString("title");
		text = body.optString("text");
		custom = body.optString("custom");
	}
}
