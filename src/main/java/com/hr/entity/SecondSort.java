/*
 * Holds one sub-category parsed from a JSONObject. parentid points back to a parent and is text
 * like catid, so the two are compared with equals rather than ==.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Second level shop category of a Sort ("twocats").
 */
public class SecondSort {

	private String catid;
	private String catname;
	private String parentid;

	public SecondSort() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public SecondSort(JSONObject obj) {
		catid = obj.optString("catid");
		catname = obj.optString("catname");
		parentid = obj.optString("parentid");
	}

	public String getCatid() {
		return catid;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public String getCatname() {
		return catname;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}

	public String getParentid() {
		return parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}
}
