/*
 * Holds a point as primitive doubles, so an unset point reads as 0.0, 0.0 rather than null.
 */
package com.hr.entity.baidu;

import java.io.Serializable;

/**
 * Coordinates of a picked place.
 */
public class Location implements Serializable {

	private static final long serialVersionUID = 1L;

	private double lat; // 纬度
	private double lng; // 经度

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}
}
