/*
 * Holds one refund reason parsed from JSON, plus a selection flag kept as text. The JSON
 * constructor never reads ischecked, so every instance, however it is built, starts at "0" until
 * the screen sets it.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Refund reason choice (getrefundreasonlist "data"); ischecked is kept by the refund screen.
 */
public class Reason {

	private String id;
	private String reason;
	/**
	 * Text, so test it with "1".equals(ischecked) rather than with ==.
	 */
	private String ischecked = "0"; // 1=选中

	public Reason() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public Reason(JSONObject obj) {
		id = obj.optString("id");
		reason = obj.optString("reason");
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getIschecked() {
		return ischecked;
	}

	public void setIschecked(String ischecked) {
		this.ischecked = ischecked;
	}
}
