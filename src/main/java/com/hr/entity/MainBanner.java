/*
 * Holds one banner entry as strings, filled either through setters or from a JSON object. The JSON
 * constructor copies each known key only when present, so an absent key leaves null. All reads
 * share one try block: if a read throws, the trace is printed, the remaining keys are skipped, and
 * the object is still built with whatever was read.
 */
package com.hr.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class MainBanner {

	/**
	 * No constructor reads this field, so it gets a value only through its setter.
	 */
	private String isguqing;

	public String getIsguqing() {
		return isguqing;
	}

	public void setIsguqing(String isguqing) {
		this.isguqing = isguqing;
	}

	private String shopid;

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	private String indextype;

	public String getIndextype() {
		return indextype;
	}

	public void setIndextype(String indextype) {
		this.indextype = indextype;
	}

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	private String category1id;

	public String getCategory1id() {
		return category1id;
	}

	public void setCategory1id(String category1id) {
		this.category1id = category1id;
	}

	private String productid;

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	private String showpic;

	public String getShowpic() {
		return showpic;
	}

	public void setShowpic(String showpic) {
		this.showpic = showpic;
	}

	private String typevalue;

	public String getTypevalue() {
		return typevalue;
	}

	public void setTypevalue(String typevalue) {
		this.typevalue = typevalue;
	}

	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	private String hrefurl;

	public String getHrefurl() {
		return hrefurl;
	}

	public void setHrefurl(String hrefurl) {
		this.hrefurl = hrefurl;
	}

	private String category2id;

	public String getCategory2id() {
		return category2id;
	}

	public void setCategory2id(String category2id) {
		this.category2id = category2id;
	}

	/**
	 * Lists only eight of the eleven fields; isguqing, shopid and indextype are left out.
	 */
	@Override
	public String toString() {
		return "MainBanner [title=" + title + ", category1id=" + category1id
				+ ", productid=" + productid + ", showpic=" + showpic
				+ ", typevalue=" + typevalue + ", type=" + type + ", hrefurl="
				+ hrefurl + ", category2id=" + category2id + "]";
	}

	public MainBanner(JSONObject jsonObject) {
		// Order matters here: a JSONException on an earlier key leaves every later field null, for
		// example shopid and indextype, even when the JSON has them.
		try {
			if (jsonObject.has("title")) {
				title = jsonObject.getString("title");
			}
			if (jsonObject.has("category1id")) {
				category1id = jsonObject.getString("category1id");
			}
			if (jsonObject.has("productid")) {
				productid = jsonObject.getString("productid");
			}
			if (jsonObject.has("showpic")) {
				showpic = jsonObject.getString("showpic");
			}
			if (jsonObject.has("typevalue")) {
				typevalue = jsonObject.getString("typevalue");
			}
			if (jsonObject.has("type")) {
				type = jsonObject.getString("type");
			}
			if (jsonObject.has("hrefurl")) {
				hrefurl = jsonObject.getString("hrefurl");
			}
			if (jsonObject.has("category2id")) {
				category2id = jsonObject.getString("category2id");
			}
			if (jsonObject.has("shopid")) {
				shopid = jsonObject.getString("shopid");
			}
			if (jsonObject.has("indextype")) {
				indextype = jsonObject.getString("indextype");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leaves every field null until its setter is called.
	 */
	public MainBanner() {
		super();
	}

}
