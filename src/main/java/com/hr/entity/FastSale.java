/*
 * Holds one flash sale entry: its picture addresses plus title and price text. The constructor
 * flattens the "showpic" array of objects into a plain list of image strings.
 */
package com.hr.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Flash sale item on the home page (app_list "fastbuyMap.flashSaleList").
 */
public class FastSale {

	/**
	 * Starts as an empty list, so getPicList returns a list even when the JSON had no pictures,
	 * unless a caller passes null to the setter.
	 */
	private ArrayList<String> picList = new ArrayList<String>();
	private String title;
	private String price;
	private String originalprice;

	public FastSale() {
	}

	/**
	 * Reads the item; "showpic" is an array of {"image": url} like HotBuy's.
	 */
	public FastSale(JSONObject obj) {
		// optJSONArray returns null for a missing "showpic" key. The loop condition checks for
		// that, leaving picList empty.
		JSONArray pics = obj.optJSONArray("showpic");
		for (int i = 0; pics != null && i < pics.length(); i++) {
			// Each array entry must be a JSON object, since optJSONObject gives null for anything
			// else. An entry without "image" adds "" to the list.
			picList.add(pics.optJSONObject(i).optString("image"));
		}
		title = obj.optString("title");
		price = obj.optString("price");
		originalprice = obj.optString("originalprice");
	}

	public ArrayList<String> getPicList() {
		return picList;
	}

	public void setPicList(ArrayList<String> picList) {
		this.picList = picList;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOriginalprice() {
		return originalprice;
	}

	public void setOriginalprice(String originalprice) {
		this.originalprice = originalprice;
	}
}
