// Stands in for the Baidu map SDK's com.baidu.mapapi.map.UiSettings.
package com.baidu.mapapi.map;

public class UiSettings {
	public void setCompassEnabled(boolean enabled) {
	}
}
