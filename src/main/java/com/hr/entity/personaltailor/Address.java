/*
 * Holds one service address, filled through setters and passed whole between screens as a
 * Serializable extra. id is a primitive and reads 0 until set. lon and lat are text, so map code
 * must parse them before use, and parsing throws on null or non-numeric text.
 */
package com.hr.entity.personaltailor;

import java.io.Serializable;

/**
 * 用户服务地址 (u_findAddressList "data"), passed between the address screens as an extra.
 */
public class Address implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String realname; // 联系人
	private String mobile; // 电话
	private String address; // 详细地址
	private String serverAddress; // 服务地址（"location"）
	private String lon; // 经度
	private String lat; // 纬度

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}
}
