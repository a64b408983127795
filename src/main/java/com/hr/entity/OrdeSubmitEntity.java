/*
 * Collects the fields of an order in progress, screen by screen, through its setters. It is not
 * Serializable, so it cannot travel as a Serializable extra and is kept in a shared object
 * instead. It holds references to the chosen Project and Artificer, not copies.
 */
package com.hr.entity;

import com.hr.entity.personaltailor.Artificer;
import com.hr.entity.personaltailor.Project;

/**
 * Massage order being filled in (DHotelApplication.orderSubmit) before OrderSubmitActivity sends it.
 */
public class OrdeSubmitEntity {

	private String time; // 服务时间
	/**
	 * orderType and orderNum are ints, 0 until set.
	 */
	private int orderType;
	private int orderNum; // 数量
	/**
	 * money is a double, so a total built from repeated additions can carry rounding error.
	 */
	private double money; // 金额
	/**
	 * setProject and setArtificer store the reference passed in, so later changes to that object
	 * show up here.
	 */
	private Project project;
	private Artificer artificer;
	private String username;
	private String tel;
	private String address;
	private String serverAddress; // 服务地址
	/**
	 * lon and lat are text and must be parsed before they are used as coordinates.
	 */
	private String lon;
	private String lat;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public Project getProject() {
		return project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	public Artificer getArtificer() {
		return artificer;
	}

	public void setArtificer(Artificer artificer) {
		this.artificer = artificer;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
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
