/*
 * Holds one cart line built in code through setters; it has no JSON constructor and is not
 * Serializable. Every value, including price, quantity and the delivery flags, is a String. A line
 * total therefore needs Double.parseDouble on shopPrice and Integer.parseInt on number, and both
 * throw on null or non-numeric text.
 */
package com.hr.entity;

/**
 * One line of the shopping cart (DHotelApplication.shopCards).
 */
public class ShopCardEntity {

	private String shopName;
	private String shopPrice;
	private String number;
	private String productid;
	private String shopImg;
	/**
	 * Set per line, so a cart that mixes shops carries several shopid values; grouping the lines
	 * by shop is left to callers.
	 */
	private String shopid;
	private String expressfee;
	private String isdelivery;
	private String isdeliverypay;

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public void setShopPrice(String shopPrice) {
		this.shopPrice = shopPrice;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public String getShopImg() {
		return shopImg;
	}

	public void setShopImg(String shopImg) {
		this.shopImg = shopImg;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getExpressfee() {
		return expressfee;
	}

	public void setExpressfee(String expressfee) {
		this.expressfee = expressfee;
	}

	public String getIsdelivery() {
		return isdelivery;
	}

	public void setIsdelivery(String isdelivery) {
		this.isdelivery = isdelivery;
	}

	public String getIsdeliverypay() {
		return isdeliverypay;
	}

	public void setIsdeliverypay(String isdeliverypay) {
		this.isdeliverypay = isdeliverypay;
	}
}
