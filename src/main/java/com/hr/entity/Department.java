/*
 * Holds one department of an enterprise, parsed field by field from a JSON object. Every value is
 * kept as a String, including the coordinates. The shopid field ties the department to its shop.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Enterprise department (bussiness_depList / bussiness_depDetail "data").
 */
public class Department {

	private String id;
	private String depname; // 部门名称
	private String address; // 地址
	private String phone; // 电话
	private String info; // 介绍
	private String showpic; // 图片
	/**
	 * Latitude and longitude stay text, so a map or distance caller must parse them and handle ""
	 * from a missing key.
	 */
	private String latitude;
	private String longitude;
	private String shopid;

	public Department() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public Department(JSONObject obj) {
		// All reads use optString, so no field is ever null after this constructor, but any of
		// them may be empty.
		id = obj.optString("id");
		depname = obj.optString("depname");
		address = obj.optString("address");
		phone = obj.optString("phone");
		info = obj.optString("info");
		showpic = obj.optString("showpic");
		latitude = obj.optString("latitude");
		longitude = obj.optString("longitude");
		shopid = obj.optString("shopid");
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDepname() {
		return depname;
	}

	public void setDepname(String depname) {
		this.depname = depname;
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

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getShowpic() {
		return showpic;
	}

	public void setShowpic(String showpic) {
		this.showpic = showpic;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}
}
