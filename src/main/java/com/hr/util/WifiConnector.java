/*
 * Works with a WifiManager given by the caller. connect builds a WifiConfiguration for the chosen
 * cipher and asks the system to join it, but returns nothing about the outcome. isConnected then
 * reads connectivity for the wifi type only, so the join can be checked afterwards.
 */
package com.hr.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Joins a wifi network by SSID.
 */
public class WifiConnector {

	public enum WifiCipher {
		WIFICIPHER_NOPASS, WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_INVALID
	}

	private WifiManager wifiManager;

	public WifiConnector(WifiManager wifiManager) {
		this.wifiManager = wifiManager;
	}

	/**
	 * Turns wifi on if needed, replaces any saved network of the same SSID and joins it.
	 */
	public void connect(String ssid, String password, WifiCipher cipher) {
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
		// WifiConfiguration stores SSIDs wrapped in double quotes, so the quoted form is used both
		// to match saved entries and to store the new one.
		String quoted = "\"" + ssid + "\"";
		if (wifiManager.getConfiguredNetworks() != null) {
			for (WifiConfiguration existing : wifiManager.getConfiguredNetworks()) {
				if (quoted.equals(existing.SSID)) {
					// Every saved entry with this SSID is removed, so the new config's password
					// and cipher are the only ones kept.
					wifiManager.removeNetwork(existing.networkId);
				}
			}
		}
		WifiConfiguration config = new WifiConfiguration();
		config.SSID = quoted;
		if (cipher == WifiCipher.WIFICIPHER_WEP) {
			// Quoting the key marks it as ASCII text rather than hex digits; the WPA key below is
			// quoted the same way.
			config.wepKeys[0] = "\"" + password + "\"";
			config.wepTxKeyIndex = 0;
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
		} else if (cipher == WifiCipher.WIFICIPHER_WPA) {
			config.preSharedKey = "\"" + password + "\"";
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
		} else {
			// NOPASS and INVALID both produce an open network.
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		}
		int networkId = wifiManager.addNetwork(config);
		// Passing true disables the other networks so the device joins this one.
		wifiManager.enableNetwork(networkId, true);
	}

	/**
	 * True when a wifi network is connected.
	 */
	public boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return info != null && info.isConnected();
	}
}
