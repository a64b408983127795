/*
 * Holds one voucher read key by key from a JSONObject, and is Serializable so it can go whole into
 * an extra. All nine values are kept as text with no parsing or checks, including expire and
 * status.
 */
package com.hr.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Voucher won by shaking (findUserCouponList "data"); intro and details are HTML.
 */
public class ZhongJiangQuanEntity implements Serializable {

	/**
	 * Fixed at 1 so instances written by this class still read back after compatible edits.
	 */
	private static final long serialVersionUID = 1L;

	private String logo;
	private String shopname;
	private String code;
	private String expire;
	private String status;
	private String tel;
	private String address;
	private String intro;
	private String details;

	public ZhongJiangQuanEntity() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public ZhongJiangQuanEntity(JSONObject obj) {
		logo = obj.optString("logo");
		shopname = obj.optString("shopname");
		code = obj.optString("code");
		expire = obj.optString("expire");
		// Text, so compare status codes with equals on strings, not as numbers.
		status = obj.optString("status");
		tel = obj.optString("tel");
		address = obj.optString("address");
		// intro and details keep their markup exactly as received; nothing here strips or escapes
		// it.
		intro = obj.optString("intro");
		details = obj.optString("details");
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getExpire() {
		return expire;
	}

	public void setExpire(String expire) {
		this.expire = expire;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}
}
