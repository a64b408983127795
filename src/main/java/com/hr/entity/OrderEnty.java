/*
 * Carries a booking's time, contact details and service location between screens. Being
 * Serializable with only String fields, it can be passed whole as an extra.
 */
package com.hr.entity;

import java.io.Serializable;

/**
 * Booking details (time and service address) carried between the nail art screens.
 */
public class OrderEnty implements Serializable {

	private static final long serialVersionUID = 1L;

	private String time;
	private String username;
	private String address;
	/**
	 * This is named phoneNum here, while OrdeSubmitEntity calls the same kind of value tel.
	 */
	private String phoneNum;
	private String serverAddress;
	/**
	 * lat and lon are text and must be parsed before they are used as coordinates.
	 */
	private String lat;
	private String lon;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}
}
