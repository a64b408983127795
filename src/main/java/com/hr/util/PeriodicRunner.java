/*
 * Reads the service's stopped flag and checkInterval on every pass, so a changed interval applies
 * from the next sleep.
 */
package com.hr.util;

// Worker loop of the service: searches for a portal hotspot every checkInterval seconds until the
// service stops.
class PeriodicRunner implements Runnable {
	final CheckWifiService service;

	PeriodicRunner(CheckWifiService service) {
		this.service = service;
	}

	@Override
	public void run() {
		while (!service.stopped) {
			try {
				service.searchWifi();
				// An interrupt only cuts this sleep short; the loop goes on until stopped is set.
				Thread.sleep(service.checkInterval * 1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
