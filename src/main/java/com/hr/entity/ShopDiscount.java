/*
 * Holds a shop's mobile-pay discount as text parsed from a JSONObject. It is Serializable, which
 * any serializable object holding it needs.
 */
package com.hr.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Mobile pay discount of a shop ("discounts"), kept in ShopEntity.
 */
public class ShopDiscount implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as text; parse it before applying it to a price.
	 */
	private String price; // 折扣

	public ShopDiscount() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public ShopDiscount(JSONObject obj) {
		price = obj.optString("price");
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
