/*
 * Holds one product as shown in a list, filled either from a JSON object or from strings, with
 * plain getters and setters. The JSON constructor maps server keys to fields under other names:
 * productname goes into shopname, content into description, price into nowprice and buynum into
 * soldout. All text values stay as strings, so prices and sale counts are not parsed here.
 */
package com.hr.entity;

import org.json.JSONObject;

public class NewShangpinEntity {
	String shopimg;
	String shopname;
	String description;
	String nowprice;
	String soldout;
	String isguqing;
	String productid;
	String shopid;
	/**
	 * Stays 0 when the JSON carries no sell_isshow key, and also 0 when that key holds something
	 * that is not a number.
	 */
	private int sell_isshow;

	public int getSell_isshow() {
		return sell_isshow;
	}

	public void setSell_isshow(int sell_isshow) {
		this.sell_isshow = sell_isshow;
	}

	public NewShangpinEntity(JSONObject jsonObject) {
		this.shopimg = jsonObject.optString("logo");
		this.shopname = jsonObject.optString("productname");
		this.description = jsonObject.optString("content");
		this.nowprice = jsonObject.optString("price");
		this.soldout = jsonObject.optString("buynum");
		this.isguqing = jsonObject.optString("isguqing");
		this.productid = jsonObject.optString("productid");
		this.shopid = jsonObject.optString("shopid");
		// The has check keeps the field's default when the key is absent; optInt would give 0
		// there anyway.
		if(jsonObject.has("sell_isshow")){
			this.sell_isshow = jsonObject.optInt("sell_isshow");
		}
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getIsguqing() {
		return isguqing;
	}

	public void setIsguqing(String isguqing) {
		this.isguqing = isguqing;
	}

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public NewShangpinEntity() {
	}

	/**
	 * Assigns only image, name, description, price and sale count; productid and shopid stay null
	 * and sell_isshow stays 0.
	 */
	public NewShangpinEntity(String shopimg, String shopname, String oldprice, String description, String isguqing,
			String nowprice, String soldout) {
		super();
		this.shopimg = shopimg;
		this.shopname = shopname;
		this.description = description;
		this.nowprice = nowprice;
		this.soldout = soldout;
	}

	@Override
	public String toString() {
		// Leaves out isguqing, productid, shopid and sell_isshow.
		return "NewShopEntity [shopimg=" + shopimg + ", shopname=" + shopname + ",  description=" + description + ", "
				+ " nowprice=" + nowprice + ", soldout=" + soldout + "]";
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
