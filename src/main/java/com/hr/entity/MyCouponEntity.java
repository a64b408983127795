/*
 * Holds one coupon the user owns: its shop name, price text, validity times and use limit, each
 * parsed with optString. Unlike Coupon, it has no ordering and no ids, so a list of these keeps
 * the order in which it was built.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * A coupon the user holds (u_couponsList "couponslist").
 */
public class MyCouponEntity {

	/**
	 * All fields are Strings, so the price must be parsed before it is compared or summed.
	 */
	private String shopname;
	private String price;
	private String begintime;
	private String endtime;
	private String limituse;

	public MyCouponEntity() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public MyCouponEntity(JSONObject obj) {
		// optString gives "" for a missing key, so no field is null after parsing.
		shopname = obj.optString("shopname");
		price = obj.optString("price");
		begintime = obj.optString("begintime");
		endtime = obj.optString("endtime");
		limituse = obj.optString("limituse");
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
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

	public String getLimituse() {
		return limituse;
	}

	public void setLimituse(String limituse) {
		this.limituse = limituse;
	}
}
