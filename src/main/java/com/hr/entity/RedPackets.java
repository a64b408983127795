/*
 * Holds one shake prize that Jackson binds through its setters and that screens then pass as a
 * Serializable extra. Keys the class doesn't know are skipped, and known keys that are absent
 * leave the text fields null and type at 0. money, code and expiredate are kept as text and are
 * not checked here.
 */
package com.hr.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Red packet won by shaking (shake "data"), read by Jackson and passed on as an extra.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RedPackets implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so a missing type reads as 0, the first value of its range, rather than as
	 * unknown.
	 */
	private int type; // 0..3
	private String shopname;
	private String logo;
	/**
	 * Text, shown as received; parse it before any arithmetic.
	 */
	private String money;
	private String code;
	private String expiredate;
	private String content; // HTML
	private String address;
	private String phone;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getExpiredate() {
		return expiredate;
	}

	public void setExpiredate(String expiredate) {
		this.expiredate = expiredate;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
