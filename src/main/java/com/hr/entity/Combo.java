/*
 * Serializable meal bean, so it can travel inside an Intent; its map constructor renames the row's
 * keys.
 */
package com.hr.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One meal of a group buy, shown by ComboAdapter and passed on as an extra.
 */
public class Combo implements Serializable {

	/**
	 * Fixed at 1L; changing it makes previously serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String title; // 套餐名称
	private String number; // 限购人数，0=不限
	private String num_unit;
	private String price;

	public Combo() {
	}

	/**
	 * Builds the meal from a teambuyDetail "mealInfo" row.
	 */
	public Combo(HashMap<String, String> map) {
		// HashMap.get returns null for a missing key, so, unlike the JSON-based entities, absent
		// values stay null. The keys map as setmealname→title, islimitnumber→number and
		// originalprice→price.
		id = map.get("id");
		title = map.get("setmealname");
		number = map.get("islimitnumber");
		num_unit = map.get("num_unit");
		price = map.get("originalprice");
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getNum_unit() {
		return num_unit;
	}

	public void setNum_unit(String num_unit) {
		this.num_unit = num_unit;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
