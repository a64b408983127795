/*
 * Holds one shop coupon as read from a JSON object, with every field kept as text. Its natural
 * order compares the price strings as numbers. Because of that order, sorting a list with
 * Collections.sort puts the cheapest coupon first and the most expensive last.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Shop coupon (coupon_getCouponInit, u_allCoupon). Coupons sort by price, lowest first, so
 * the best coupon is the last one after Collections.sort.
 */
public class Coupon implements Comparable<Coupon> {

	/**
	 * All fields are Strings, so numeric values such as price and limitprice must be parsed
	 * wherever they are used.
	 */
	private String id;
	private String price;
	private String shopid;
	private String limitprice;
	private String limituse;
	private String shopname;
	private String begintime;
	private String endtime;

	public Coupon() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public Coupon(JSONObject obj) {
		// optString turns a missing key into "", so a coupon built from a partial object keeps
		// every field non-null.
		id = obj.optString("id");
		price = obj.optString("price");
		shopid = obj.optString("shopid");
		limitprice = obj.optString("limitprice");
		limituse = obj.optString("limituse");
		shopname = obj.optString("shopname");
		begintime = obj.optString("begintime");
		endtime = obj.optString("endtime");
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getLimitprice() {
		return limitprice;
	}

	public void setLimitprice(String limitprice) {
		this.limitprice = limitprice;
	}

	public String getLimituse() {
		return limituse;
	}

	public void setLimituse(String limituse) {
		this.limituse = limituse;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getBegintime() {
		return begintime;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	@Override
	public int compareTo(Coupon another) {
		// Each call parses both prices, so "5" sorts before "10.5" (5.0 < 10.5), unlike plain
		// string order. Both prices must be numeric text: an empty price from a missing key makes
		// Double.valueOf throw NumberFormatException, and a null price from the no-arg constructor
		// throws NullPointerException.
		return Double.valueOf(price).compareTo(Double.valueOf(another.price));
	}
}
