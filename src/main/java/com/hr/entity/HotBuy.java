/*
 * Holds a promoted group-buy item, either filled through setters after the empty constructor or
 * read from one org.json object. The JSON constructor reads the base fields with opt accessors, so
 * a missing key yields a default instead of an exception: an empty string for text, 0 for ints,
 * NaN for doubles. Image URLs are flattened out of the showpic array into picList. Each
 * custom-package field is read only when its key is present; otherwise it keeps its Java default.
 */
package com.hr.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotBuy {
	/**
	 * Initialised at declaration, so both the empty constructor and JSON without showpic give an
	 * empty list rather than null.
	 */
	ArrayList<String> picList = new ArrayList<String>();
	String subtitle;
	double originalprice;
	String title;
	double price;
	int purchasedcount;
	/**
	 * With the JSON constructor, a missing id or shopid becomes 0, which cannot be told apart from
	 * a real 0.
	 */
	int id, shopid;
	private String sell_isshow;

	String customintro;// 定制的套餐介绍
	int customid, iscustom;// 1为定制套餐
	String customtitle;// 定制的套餐标题
	CustomShowpic customShowpic;
	int customhrefopentype;// 链接方式
	int linktotype;// 跳转类型
	String htmltext;// 定制套菜html中的标签内容
	String customhrefurl;// 套菜的跳转链接

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getShopid() {
		return shopid;
	}

	public void setShopid(int shopid) {
		this.shopid = shopid;
	}

	public int getIscustom() {
		return iscustom;
	}

	public void setIscustom(int iscustom) {
		this.iscustom = iscustom;
	}

	public String getSell_isshow() {
		return sell_isshow;
	}

	public void setSell_isshow(String sell_isshow) {
		this.sell_isshow = sell_isshow;
	}

	public HotBuy() {

	}

	public HotBuy(JSONObject jsonObject) {
		subtitle = jsonObject.optString("subtitle");
		// optDouble yields NaN when the key is missing or not numeric, so a comparison such as
		// originalprice greater than price is then false.
		originalprice = jsonObject.optDouble("originalprice");
		title = jsonObject.optString("title");
		price = jsonObject.optDouble("price");
		purchasedcount = jsonObject.optInt("purchasedcount");
		id = jsonObject.optInt("id");
		shopid = jsonObject.optInt("shopid");
		// has() guards the key, and optJSONArray returns null when the value is not an array,
		// which the null check covers; an empty array adds nothing.
		if (jsonObject.has("showpic")) {
			JSONArray jsonArray = jsonObject.optJSONArray("showpic");
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject2 = jsonArray.optJSONObject(i);
					// Only each element's image value is kept; an element without that key adds an
					// empty string, so picList can hold blanks.
					picList.add(jsonObject2.optString("image"));
				}
			}
		}
		// A field guarded by has() keeps its Java default when the key is absent: null for
		// strings, 0 for ints.
		if (jsonObject.has("sell_isshow")) {
			sell_isshow = jsonObject.optString("sell_isshow");
		}
		if (jsonObject.has("customintro")) {
			customintro = jsonObject.optString("customintro");
		}
		if (jsonObject.has("customid")) {
			customid = jsonObject.optInt("customid");
		}
		if (jsonObject.has("iscustom")) {
			iscustom = jsonObject.optInt("iscustom");
		}
		if (jsonObject.has("customtitle")) {
			customtitle = jsonObject.optString("customtitle");
		}
		// optJSONObject returns null when the value is not an object, and that null is passed to
		// CustomShowpic as is.
		if (jsonObject.has("customshowpic")) {
			customShowpic = new CustomShowpic(
					jsonObject.optJSONObject("customshowpic"));
		}
		if (jsonObject.has("customhrefopentype")) {
			customhrefopentype = jsonObject.optInt("customhrefopentype");
		}
		if (jsonObject.has("linktotype")) {
			linktotype = jsonObject.optInt("linktotype");
		}
		if (jsonObject.has("htmltext")) {
			htmltext = jsonObject.optString("htmltext");
		}
		if (jsonObject.has("customhrefurl")) {
			customhrefurl = jsonObject.optString("customhrefurl");
		}
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public double getOriginalprice() {
		return originalprice;
	}

	public void setOriginalprice(double originalprice) {
		this.originalprice = originalprice;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getPurchasedcount() {
		return purchasedcount;
	}

	public void setPurchasedcount(int purchasedcount) {
		this.purchasedcount = purchasedcount;
	}

	/**
	 * Returns the live list, so a caller's additions or removals change this item.
	 */
	public ArrayList<String> getPicList() {
		return picList;
	}

	public void setPicList(ArrayList<String> picList) {
		this.picList = picList;
	}

	public String getCustomtitle() {
		return customtitle;
	}

	public void setCustomtitle(String customtitle) {
		this.customtitle = customtitle;
	}

	public int getCustomid() {
		return customid;
	}

	public void setCustomid(int customid) {
		this.customid = customid;
	}

	public CustomShowpic getCustomShowpic() {
		return customShowpic;
	}

	public void setCustomShowpic(CustomShowpic customShowpic) {
		this.customShowpic = customShowpic;
	}

	public String getCustomintro() {
		return customintro;
	}

	public void setCustomintro(String customintro) {
		this.customintro = customintro;
	}

	public String getHtmltext() {
		return htmltext;
	}

	public void setHtmltext(String htmltext) {
		this.htmltext = htmltext;
	}

	public String getCustomhrefurl() {
		return customhrefurl;
	}

	public void setCustomhrefurl(String customhrefurl) {
		this.customhrefurl = customhrefurl;
	}

	public int getCustomhrefopentype() {
		return customhrefopentype;
	}

	public void setCustomhrefopentype(int customhrefopentype) {
		this.customhrefopentype = customhrefopentype;
	}

	public int getLinktotype() {
		return linktotype;
	}

	public void setLinktotype(int linktotype) {
		this.linktotype = linktotype;
	}

}
