// Stands in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor: the resource id of a marker image.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	public void recycle() {
	}
}
