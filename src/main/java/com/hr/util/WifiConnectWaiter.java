/*
 * The 4 s window counts from construction, not from when run starts, because startTime is set in
 * the constructor.
 */
package com.hr.util;

// Polls every 500 ms until the target hotspot is joined or 4 s have passed; once joined it checks
// whether the internet can be reached.
class WifiConnectWaiter implements Runnable {
	private boolean running;
	private long elapsedTime;
	final CheckWifiService service;
	long startTime;

	WifiConnectWaiter(CheckWifiService service) {
		this.service = service;
		running = true;
		startTime = System.currentTimeMillis();
	}

	@Override
	public void run() {
		while (running) {
			try {
				elapsedTime = System.currentTimeMillis() - startTime;

				// Needs wifi connected and the BSSID matching targetHotspot. Being on another
				// access point counts as not yet joined.
				if (service.wifiConnector.isConnected(service)
						&& service.targetHotspot.BSSID.equals(service.wifiManager.getConnectionInfo().getBSSID())) {
					running = false;
					Logger.logTestInfo(CheckWifiService.TAG, "已连接Acme wifi,验证是否上网");
					service.sendInternetRequest();
				} else if (elapsedTime > 4000) {
					running = false;
					Logger.logTestInfo(CheckWifiService.TAG, "连接Acme wifi失败");
				}

				// Sleeps even after the final pass, so the thread ends up to 500 ms after running
				// is cleared.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
