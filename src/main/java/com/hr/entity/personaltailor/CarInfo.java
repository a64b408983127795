/*
 * Holds the car details of a wash order, bound by Jackson through its setters with unknown keys
 * skipped. Every value is text, so interiorClean is compared as a string, and longitude and
 * latitude must be parsed before use. It is Serializable, which an order holding it needs in order
 * to serialize.
 */
package com.hr.entity.personaltailor;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 车辆信息 of a car wash order (Order.carInfo), read by Jackson.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class CarInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String number; // 车牌号
	private String model; // 车型
	private String color; // 颜色
	private String interiorClean; // 是否清洗内饰，0/1
	private String address; // 停车位置
	/**
	 * Text, like latitude; unlike the doubles in Location, a missing value here is null rather
	 * than 0.0.
	 */
	private String longitude;
	private String latitude;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getInteriorClean() {
		return interiorClean;
	}

	public void setInteriorClean(String interiorClean) {
		this.interiorClean = interiorClean;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
}
