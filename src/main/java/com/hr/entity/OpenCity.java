/*
 * Holds one open city: a numeric id and a display name. It is Serializable so the city list can be
 * passed as an extra.
 */
package com.hr.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * City where the personal tailor service is open (i_initializeClient "personaltailor.openCityList").
 */
public class OpenCity implements Serializable {

	/**
	 * Keep this value unchanged so serialized city lists still read back.
	 */
	private static final long serialVersionUID = 1L;

	private int cityId;
	private String cityName;

	public OpenCity() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public OpenCity(JSONObject obj) {
		// optInt gives 0 for a missing or non-numeric "cityId", so 0 cannot serve as a real city
		// id.
		cityId = obj.optInt("cityId");
		cityName = obj.optString("cityName");
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
