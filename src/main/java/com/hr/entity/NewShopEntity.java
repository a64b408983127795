/*
 * Holds one product together with its shop id and a distance, built from a JSON object or from
 * strings, with getters and setters for each field. The JSON constructor reads showpic into
 * shopimg, productname into shopname, content into description and buynum into soldout, keeping
 * every value as a string except sell_isshow. distance is never read from JSON; it is filled only
 * through setDistance.
 */
package com.hr.entity;

import org.json.JSONObject;

public class NewShopEntity {

	/**
	 * Only set by setDistance; every constructor leaves it null.
	 */
	String distance;
	String shopimg;
	String shopname;
	String description;
	String oldprice;
	String nowprice;
	String soldout;
	String productid;
	String isguqing;

	String shopid;
	/**
	 * Read as an int; 0 when the key is missing or its value is not numeric.
	 */
	private int sell_isshow;

	public int getSell_isshow() {
		return sell_isshow;
	}

	public void setSell_isshow(int sell_isshow) {
		this.sell_isshow = sell_isshow;
	}

	public String getProductid() {
		return productid;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	/**
	 * Missing text keys become empty strings through optString, so getters on a JSON-built
	 * instance return "" rather than null.
	 */
	public NewShopEntity(JSONObject jsonObject) {
		this.shopimg = jsonObject.optString("showpic");
		this.shopname = jsonObject.optString("productname");
		this.description = jsonObject.optString("content");
		this.oldprice = jsonObject.optString("oldprice");
		this.nowprice = jsonObject.optString("price");
		this.soldout = jsonObject.optString("buynum");
		this.productid = jsonObject.optString("productid");
		this.isguqing = jsonObject.optString("isguqing");
		this.shopid = jsonObject.optString("shopid");
		if (jsonObject.has("sell_isshow")) {
			this.sell_isshow = jsonObject.optInt("sell_isshow");
		}
		this.sell_isshow = jsonObject.optInt("sell_isshow");
	}

	/**
	 * Leaves every field null or 0 for the setters to fill.
	 */
	public NewShopEntity() {
	}

	/**
	 * Takes no shop id, distance or isguqing; those stay null and sell_isshow stays 0.
	 */
	public NewShopEntity(String shopimg, String shopname, String description, String oldprice, String nowprice,
			String soldout, String productid) {
		this.shopimg = shopimg;
		this.shopname = shopname;
		this.description = description;
		this.oldprice = oldprice;
		this.nowprice = nowprice;
		this.soldout = soldout;
		this.productid = productid;
	}

	public String getIsguqing() {
		return isguqing;
	}

	public void setIsguqing(String isguqing) {
		this.isguqing = isguqing;
	}

	@Override
	public String toString() {
		// Leaves out shopid and sell_isshow.
		return "NewShopEntity [shopimg=" + shopimg + ", shopname=" + shopname + ", distance=" + distance
				+ ", description=" + description + ", oldprice=" + oldprice + ", nowprice=" + nowprice + ", soldout="
				+ soldout + ", productid=" + productid + ", isguqing=" + isguqing + "]";
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getShopimg() {
		return shopimg;
	}

	public void setShopimg(String shopimg) {
		this.shopimg = shopimg;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOldprice() {
		return oldprice;
	}

	public void setOldprice(String oldprice) {
		this.oldprice = oldprice;
	}

	public String getNowprice() {
		return nowprice;
	}

	public void setNowprice(String nowprice) {
		this.nowprice = nowprice;
	}

	public String getSoldout() {
		return soldout;
	}

	public void setSoldout(String soldout) {
		this.soldout = soldout;
	}
}
