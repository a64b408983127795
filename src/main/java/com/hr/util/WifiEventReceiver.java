/*
 * Each login or auth broadcast starts a new thread, so repeated broadcasts can run requests at the
 * same time. Actions other than these three are ignored.
 */
package com.hr.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Receives the service's own wifi broadcasts: login to the portal, authorise the token, or drop
// the token when the wifi is no longer usable. Requests run off the main thread.
class WifiEventReceiver extends BroadcastReceiver {
	final CheckWifiService service;

	WifiEventReceiver(CheckWifiService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (CheckWifiService.ACTION_WIFI_LOGIN.equals(action)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					service.login();
				}
			}).start();
		} else if (CheckWifiService.ACTION_WIFI_AUTH.equals(action)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					service.authenticate();
				}
			}).start();
		} else if (CheckWifiService.ACTION_WIFI_DISENABLE.equals(action)) {
			// Set on the receiver's thread to the empty string, not null, without stopping any
			// request already running.
			service.token = "";
		}
	}
}
