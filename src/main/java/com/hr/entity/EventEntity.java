/*
 * Holds one event category: a numeric id and a display name.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Local event category (hd_getCatList "data"); id matches MessageEntity.catid.
 */
public class EventEntity {

	private int id;
	private String catname; // 分类名称

	public EventEntity() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public EventEntity(JSONObject obj) {
		// optInt gives 0 when "id" is missing or not a number. Any category lookup by id should
		// therefore treat 0 as unknown.
		id = obj.optInt("id");
		catname = obj.optString("catname");
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCatname() {
		return catname;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}
}
