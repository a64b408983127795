/*
 * Polls the Wi-Fi connection until service.stopped is set, writing the IP and BSSID into the
 * shared service fields and setting searching each round. A network counts as connected only when
 * Wi-Fi is on, an IP is assigned, and the unquoted SSID ends in "-CA" or "_CA" in any case.
 * Otherwise the thread broadcasts a disconnect and calls searchWifi; when connected it calls
 * sendInternetRequest. stopped is checked only at the top of each round.
 */
package com.hr.util;

import android.net.wifi.WifiInfo;

/**
 * wifi检查线程
 * 
 */
class WifiCheckThread extends Thread {
	WifiCheckThread(CheckWifiService wifiService) {
		super();
		service = wifiService;
	}

	final CheckWifiService service;

	public void run() {
		while (true) {
			if (service.stopped) {
				return;
			}

			try {
				WifiInfo wifiInfo = service.wifiManager.getConnectionInfo();
				service.ipAddress = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
				// A null wifiInfo leaves no BSSID and is treated as disconnected below.
				service.bssid = wifiInfo == null ? null : wifiInfo.getBSSID();
				service.searching = true;

				String ssid = "";
				String lastThree = "";
				if (wifiInfo != null && wifiInfo.getSSID() != null
						&& wifiInfo.getSSID().length() > 0) {
					ssid = wifiInfo.getSSID().replace("\"", "");
				}
				// For example, "Lobby_ca" gives "_ca" and passes, while "abc" has length 3 and
				// counts as disconnected.
				if (ssid.length() > 3) {
					lastThree = ssid.substring(ssid.length() - 3);
				}

				if (service.wifiManager.isWifiEnabled() == false
						|| service.ipAddress == 0
						|| ssid.length() <= 3
						|| !(lastThree.equalsIgnoreCase("-CA") || lastThree
								.equalsIgnoreCase("_CA"))) {
					Logger.log("CheckWifiService", "wifi断开...发送广播...");
					service.sendAction("com.hr.wifi_disenable");
					 service.searchWifi();

				} else {
					Logger.log("CheckWifiService", "wifi已连接...");
					Logger.log("CheckWifiService",
							"-检查是否有周边云wifi--是否通过验证联网状态...");
					service.sendInternetRequest();
				}

				Logger.log("CheckWifiService", "已查询..." + service.scanAttempts + "次");
				// The first 11 rounds poll every 2s, then switch to checkInterval.
				if (service.scanAttempts > 10) {
					Logger.log("CheckWifiService", "wifi查询时间..." + service.checkInterval + "s");
					Thread.sleep(service.checkInterval * 1000);// 查询间隔
				} else {
					Logger.log("CheckWifiService", "wifi查询时间...2s");
					Thread.sleep(2000);
				}
				service.scanAttempts++;

			} catch (InterruptedException e) {
				e.printStackTrace();

				Logger.log("CheckWifiService", "onStartCommand InterruptedException");
			}
		}
	}
}
