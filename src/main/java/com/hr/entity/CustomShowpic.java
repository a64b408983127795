/*
 * Holds the address of a single picture in a custom package, read from its JSON object.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Picture of a custom hot-buy package ("customshowpic").
 */
public class CustomShowpic {

	private String pic;

	public CustomShowpic() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public CustomShowpic(JSONObject obj) {
		// A missing "pic" key leaves an empty string rather than null.
		pic = obj.optString("pic");
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
