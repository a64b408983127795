/*
 * Robolectric test that opens the tab host and checks that it starts CheckWifiService. It runs
 * that service, keeps the main looper turning while the gateway request is in flight, and waits
 * until the portal object reports "authed". It then checks the MAC and token stored on that portal
 * object.
 */
package com.hr.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.hr.AppTestBase;
import com.hr.order.activity.StartTest;
import com.hr.order.activity.TabHostActivity;
import com.hr.util.CheckWifiService;

import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import server.Server;

/** The campus Wi-Fi service the main tabs start (CheckWifiService): portal login, then the gateway lets the device out. */
public class CampusWifiTest extends AppTestBase {

	static final String GATEWAY = "gw.citylink.example/wifidog/auth";

	@Test
	public void theTabsServiceLogsInAtThePortalAndTheGatewayLetsTheDeviceOut() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// a router the portal knows, whose redirect's four values fit the 79 characters the service reads
		final JSONObject portal = StartTest.campusWifi("Campus-CA", "GW1");
		// Registers a router with gw_id GW1, the same id passed to campusWifi above.
		Server.list("routers").put(new JSONObject().put("gw_id", "GW1"));
		WifiManager manager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = manager.getConnectionInfo();
		shadowOf(info).setInetAddress(InetAddress.getByName("192.168.199.23"));
		// The edited info is set back on the shadow manager, so the address becomes part of the
		// connection info the service reads.
		shadowOf(manager).setConnectionInfo(info);

		open(TabHostActivity.class, new Intent());
		Intent start = shadowOf((android.app.Application) app).getNextStartedService();
		// Resolving through the package manager makes the check fail if the started intent does
		// not resolve to CheckWifiService.
		assertEquals(CheckWifiService.class.getName(), app.getPackageManager().resolveService(start, 0).serviceInfo.name);
		ServiceController<CheckWifiService> wifi = Robolectric.buildService(CheckWifiService.class, start).create().startCommand(0, 1);
		try {
			// the main looper goes on turning while the gateway holds its answer to the token
			offTheMainThread(GATEWAY, new Callable<Void>() {
				public Void call() throws Exception {
					final Server.Endpoint held = route(GATEWAY, null);
					final CountDownLatch asked = new CountDownLatch(1);
					// The wrapper counts the latch down and then hands the request to the endpoint
					// returned above, so the gateway still gives its usual answer.
					route(GATEWAY, new Server.Endpoint() {
						public Object answer(Server.Req r) throws Exception {
							asked.countDown();
							return held.answer(r);
						}
					});
					// Waits up to 1500 × 20 ms = 30 s, idling the main looper between waits so the
					// service's main-thread work can run.
					for (int i = 0; i < 1500 && !asked.await(20, TimeUnit.MILLISECONDS); i++) {
						shadowOf(Looper.getMainLooper()).idle();
					}
					return null;
				}
			});
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return portal.optBoolean("authed");
				}
			});
		} finally {
			// Runs in finally, so the service is destroyed even when a wait fails.
			wifi.destroy();
		}
		assertEquals("AABBCCDDEEFF", portal.getString("usermac"));
		assertEquals("wifi-AABBCCDDEEFF", portal.getString("token"));
	}
}
