/*
 * Holds one sub-area's id and name parsed from a JSONObject; the id stays text, so match ids with
 * equals, not ==.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Second level area of an Aread ("twoAreas").
 */
public class SecondAread {

	private String id;
	private String name;

	public SecondAread() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public SecondAread(JSONObject obj) {
		id = obj.optString("id");
		name = obj.optString("name");
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
