/*
 * Holds one product category, filled either from a JSONObject or through setters; it is not
 * Serializable.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Product category of a shop (productCateGroy_porductCategoryList "porductCategoryList").
 */
public class OrderProductEntity {

	private String catid;
	private String categroyname; // 分类名称

	/**
	 * Leaves both fields null, whereas the JSON constructor always stores text in them.
	 */
	public OrderProductEntity() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public OrderProductEntity(JSONObject obj) {
		catid = obj.optString("catid");
		// The key and the field share the spelling categroyname, so renaming either side breaks
		// the match.
		categroyname = obj.optString("categroyname");
	}

	public String getCatid() {
		return catid;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public String getCategroyname() {
		return categroyname;
	}

	public void setCategroyname(String categroyname) {
		this.categroyname = categroyname;
	}
}
