// Stands in for the Baidu location SDK's com.baidu.location.BDLocationListener (device location).
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
