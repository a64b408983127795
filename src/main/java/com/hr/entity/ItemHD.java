/*
 * Holds the title and id of one shop activity. It is Serializable so a list of these can travel as
 * an extra.
 */
package com.hr.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Shop activity entry (shopHome_shopHomeInit "activity"); passed as an extra in a list.
 */
public class ItemHD implements Serializable {

	/**
	 * Keep this value unchanged so serialized lists still read back.
	 */
	private static final long serialVersionUID = 1L;

	private String title;
	private String id;

	public ItemHD() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public ItemHD(JSONObject obj) {
		// optString gives "" for a missing key, so both fields are non-null after parsing.
		title = obj.optString("title");
		id = obj.optString("id");
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
