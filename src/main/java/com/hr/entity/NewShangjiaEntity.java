/*
 * Holds one shop listing built from a JSON object or from plain strings, with getters and setters
 * over package-access fields. The JSON constructor maps server keys onto differently named fields,
 * for example logo to shopimg, xiaofei to renjunxiaofei and categoryname to eatType, and uses
 * optString and optInt so missing keys never throw.
 */
package com.hr.entity;

import org.json.JSONObject;

public class NewShangjiaEntity {

	String shopimg;
	String shopname;
	String renjunxiaofei;
	String eatType;
	String address;
	String distance;
	int shopid;

	public int getShopid() {
		return shopid;
	}

	public void setShopid(int shopid) {
		this.shopid = shopid;
	}

	/**
	 * A missing key yields an empty string for the text fields and 0 for shopid; a shopid value
	 * that is not a number also gives 0.
	 */
	public NewShangjiaEntity(JSONObject jsonObject) {
		this.shopimg = jsonObject.optString("logo");
		this.shopname = jsonObject.optString("shopname");
		this.renjunxiaofei = jsonObject.optString("xiaofei");
		this.eatType = jsonObject.optString("categoryname");
		this.address = jsonObject.optString("address");
		this.distance = jsonObject.optString("distance");
		this.shopid = jsonObject.optInt("shopid");
	}

	/**
	 * Leaves every String field null and shopid 0 for the setters to fill.
	 */
	public NewShangjiaEntity() {

	}

	/**
	 * Takes no shop id, so shopid keeps its default 0 unless setShopid is called afterwards.
	 */
	public NewShangjiaEntity(String shopimg, String shopname, String renjunxiaofei, String eatType, String address,
			String distance) {
		super();
		this.shopimg = shopimg;
		this.shopname = shopname;
		this.renjunxiaofei = renjunxiaofei;
		this.eatType = eatType;
		this.address = address;
		this.distance = distance;
	}

	@Override
	public String toString() {
		// shopid is not included in the output.
		return "NewShangjiaEntity [shopimg=" + shopimg + ", shopname=" + shopname + ", renjunxiaofei=" + renjunxiaofei
				+ ", eatType=" + eatType + ", address=" + address + ", distance=" + distance + "]";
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

	public String getRenjunxiaofei() {
		return renjunxiaofei;
	}

	public void setRenjunxiaofei(String renjunxiaofei) {
		this.renjunxiaofei = renjunxiaofei;
	}

	public String getEatType() {
		return eatType;
	}

	public void setEatType(String eatType) {
		this.eatType = eatType;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

}
