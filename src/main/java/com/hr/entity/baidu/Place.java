/*
 * Pairs a place name with its Location. Both are Serializable, which lets the whole Place go into
 * an extra. location stays null until set, so read lat and lng only after a null check.
 */
package com.hr.entity.baidu;

import java.io.Serializable;

/**
 * Place picked on the map (EditCarParkPlaceActivity), passed back as the "position" extra.
 */
public class Place implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name; // 名称
	private Location location;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}
}
