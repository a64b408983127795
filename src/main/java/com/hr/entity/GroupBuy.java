/*
 * Holds the data of one group buy in a list, mapped by Jackson from JSON keys onto the setters.
 * Unknown keys are skipped.
 */
package com.hr.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Group buy list item, read by Jackson (teambuylist, topicList, fastBuyList, shop search).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupBuy {

	private String id;
	private String shopid;
	private String title;
	private String subtitle;
	private String showpic;
	/**
	 * price and originalprice are boxed Doubles and stay null when the key is absent. Unboxing
	 * them for arithmetic then throws NullPointerException.
	 */
	private Double price;
	private Double originalprice;
	/**
	 * purchasedcount and sell_isshow stay as text, so a count must be parsed before it is used as
	 * a number.
	 */
	private String purchasedcount; // 已售
	private String sell_isshow;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getShowpic() {
		return showpic;
	}

	public void setShowpic(String showpic) {
		this.showpic = showpic;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Double getOriginalprice() {
		return originalprice;
	}

	public void setOriginalprice(Double originalprice) {
		this.originalprice = originalprice;
	}

	public String getPurchasedcount() {
		return purchasedcount;
	}

	public void setPurchasedcount(String purchasedcount) {
		this.purchasedcount = purchasedcount;
	}

	public String getSell_isshow() {
		return sell_isshow;
	}

	public void setSell_isshow(String sell_isshow) {
		this.sell_isshow = sell_isshow;
	}
}
