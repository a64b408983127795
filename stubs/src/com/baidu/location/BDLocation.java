// Stands in for the Baidu location SDK's com.baidu.location.BDLocation. The stand-in only ever reports
// "no fix": no city or address, and the SDK's 4.9E-324 for coordinates it does not have.
package com.baidu.location;

public class BDLocation {
	private double latitude = Double.MIN_VALUE;
	private double longitude = Double.MIN_VALUE;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/**
	 * Always 0, where the SDK gives the fix's radius in metres.
	 */
	public float getRadius() {
		return 0f;
	}

	public String getCity() {
		return null;
	}

	public String getAddrStr() {
		return null;
	}

	public String getCityCode() {
		return null;
	}

	public String getDistrict() {
		return null;
	}

	public String getProvince() {
		return null;
	}
}
