/*
 * Background loop that waits for the device to join the access point in MyActivity's
 * bestScanResult, comparing BSSIDs each round. On a match it stops, runs checkInternet, and posts
 * 700 if an SSID is reported. When time runs out it stops and also posts 700 if an SSID exists.
 */
package com.hr.order.activity;

import com.hr.util.Logger;

// Polls every 500 ms until the target access point is joined or 4 s have passed.
class WifiConnectWaiter implements Runnable {
	private boolean running;
	private long elapsedTime;
	final MyActivity activity;
	long startTime;
	
	WifiConnectWaiter(MyActivity activity) {
		this.activity = activity;
		running = true;
		// The clock starts at construction, so any delay before the thread runs counts toward the
		// timeout.
		startTime = System.currentTimeMillis();
	}

	@Override
	public void run() {
		while (running) {
			try {
				elapsedTime = System.currentTimeMillis() - startTime;

				if (activity.wifiConnector.isConnected(activity)
						&& activity.bestScanResult.BSSID.equals(activity.wifiManagerScan.getConnectionInfo().getBSSID())) {
					running = false;
					Logger.logTestInfo(MyActivity.TAG, "尝试连接周边运连接成功,验证是否上网");
					Logger.logTestInfo(MyActivity.TAG, "****************3发送互联网****************************");
					activity.checkInternet();
					if (activity.wifiManager.getConnectionInfo().getSSID() != null) {
						activity.handler.sendEmptyMessage(700);
					}
				}else if (elapsedTime > 4000) {
					running = false;
					Logger.logTestInfo(MyActivity.TAG, "尝试连接周边运连接失败");
					if (activity.wifiManager.getConnectionInfo().getSSID() != null) {
						activity.handler.sendEmptyMessage(700);
					}
				}

				// The sleep also runs after running turns false, so the loop exits about 500 ms
				// after the decision.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Logger.logTestInfo(MyActivity.TAG, "SearchWifi InterruptedException");
			}
		}
	}
	
	
}
