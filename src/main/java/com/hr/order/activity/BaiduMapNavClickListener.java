/*
 * Builds a Baidu Map driving-directions intent from the map screen's last known location and
 * starts it only when the Baidu Map app is installed.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.util.Logger;

import java.net.URISyntaxException;

/**
 * Clicking listener for Baidu Map navigator
 * 
 */
class BaiduMapNavClickListener implements View.OnClickListener {

	final MapActivity activity;

	BaiduMapNavClickListener(MapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// Intent.getIntent parses the intent: URI. The origin is the latitude, longitude and
			// address of activity.lastLocation, the destination is fixed text and the region is
			// its city, so lastLocation must be set before any click.
			Intent intent = Intent
					.getIntent(new StringBuffer()
							.append("intent://map/direction?origin=latlng:"
									+ activity.lastLocation.getLatitude()
									+ ","
									+ activity.lastLocation.getLongitude()
									+ "|name:"
									+ activity.lastLocation.getAddrStr())
							.append("&destination=曙光花园")
							.append("&mode=driving&region="
									+ activity.lastLocation.getCity())
							.append("&referer=Autohome|GasStation#Intent;scheme=bdapp;"
									+ "package=com.baidu.BaiduMap" + ";end")
							.toString());
			// When the app is missing, the user sees nothing and only a log line is written.
			if(activity.isAppInstalled("com.baidu.BaiduMap")){
				activity.startActivity(intent);
				Logger.logTestInfo("GasStation", "百度地图客户端已经安装");
			}else{
				Logger.logTestInfo("GasStation", "没有安装百度地图客户端");
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

}
