/*
 * Checks the launch path: the splash screen's checks and requests, the guide pager, and the main
 * tab host. The splash picks its next screen from server answers and Wi-Fi. With ads it goes to
 * the guide, with no ads or a failed ad request it goes to the tabs, and with a shop id in the app
 * settings it goes to that shop. Tests change the server's data before opening the splash, because
 * it reads these at start. The tab helpers set tabs through the TabHost and read the intent each
 * tab's spec opens.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.hr.AppTestBase;
import com.hr.activity.personal.IndustryMyActivity;
import com.hr.activity.mypersonal.MyNailArtOrderActivity;
import com.hr.activity.personal.nailart.NailArtActivity;
import com.hr.entity.OpenCity;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import server.Server;

/** The start: splash (LogoActivity), guide (LeadActivity), main tabs (TabHostActivity). */
public class StartTest extends AppTestBase {

	static LogoActivity splash() {
		// Opened with ACTION_MAIN, as a launcher start would be.
		return open(LogoActivity.class, new Intent(Intent.ACTION_MAIN));
	}

	/** The splash's next screen, once its Wi-Fi search (5 s) and requests are done. */
	static Intent after(final LogoActivity logo) throws Exception {
		// Polling the splash's searching flag waits out its Wi-Fi search before the next screen is
		// read.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !logo.searching;
			}
		});
		return nextScreen(logo);
	}

	@Test
	public void splashGoesOnToTheGuideWithTheServersAds() throws Exception {
		Intent next = after(splash());
		assertEquals(LeadActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Arrays.asList("http://api.cloud.citylink.example/img/ad1.jpg", "http://api.cloud.citylink.example/img/ad2.jpg"),
				next.getStringArrayListExtra("data"));
		// shopid 0 is passed on when the app settings name no shop.
		assertEquals("0", next.getStringExtra("shopid"));
		assertEquals(0, PrefsUtil.getInt("industryid", -1));
		// the location stand-in has no fix: the app's failure path stored its defaults
		assertEquals("点击获取地址", PrefsUtil.getString("adress", ""));
		// isWifiSates stays 0 without a portal login and becomes 1 after one, as the campus test
		// shows.
		assertEquals(0, PrefsUtil.getInt("isWifiSates", -1));
		// WeChat pay's app id is kept, its secret is not
		assertEquals("wx00000000citylink", PrefsUtil.getString("weixinid", ""));
		assertEquals("", PrefsUtil.getString("appsecret", ""));
	}

	@Test
	public void withoutNetworkTheSplashOffersTheSettings() throws Exception {
		// With no network the splash shows a dialog offering the system settings, and leaving for
		// them finishes the splash.
		network(null);
		LogoActivity logo = splash();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.action_settings).performClick();
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(logo).getNextStartedActivity().getAction());
		assertTrue(logo.isFinishing());
	}

	@Test
	public void aNewerVersionIsDownloadedAndInstalled() throws Exception {
		// A server version of 2 makes the splash offer an update.
		Server.data().getJSONObject("app").put("apkversion", "2");
		final LogoActivity logo = splash();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return logo.updateDialog != null;
			}
		});
		logo.updateDialog.findViewById(R.id.ok).performClick();
		assertEquals("已开始下载最新版App！", ShadowToast.getTextOfLatestToast());
		assertTrue(logo.isFinishing());
		Intent install = nextScreen(logo);
		// the download's notification shows it complete
		assertTrue(text(logo.notification.contentView.apply(logo, new LinearLayout(logo))).contains("100%"));
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file handed to the installer exists and is not empty.
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}

	@Test
	public void withoutAdsTheSplashOpensTheMainTabs() throws Exception {
		// An empty ad list skips the guide.
		Server.data().put("ads", new JSONArray());
		assertEquals(TabHostActivity.class.getName(), after(splash()).getComponent().getClassName());
	}

	@Test
	public void aShopsOwnBuildOpensItsShop() throws Exception {
		// A shop id in the app settings sends the splash straight to that shop.
		Server.data().getJSONObject("app").put("shopid", 1);
		Intent next = after(splash());
		assertEquals(ShopsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("shopid"));
	}

	@Test
	public void whenTheAdListFailsTheSplashGoesOnToTheMainTabs() throws Exception {
		// The ad route now throws, so the ad request fails.
		Server.on(Server.API + "ad_list", new Server.Endpoint() {
			public Object answer(Server.Req r) {
				throw new IllegalStateException("ad service down");
			}
		});
		try {
			assertEquals(TabHostActivity.class.getName(), after(splash()).getComponent().getClassName());
		} finally {
			// a restart puts every route back
			Server.stop();
			Server.start();
		}
	}

	@Test
	public void onCampusWifiTheSplashLogsInAtThePortalFirst() throws Exception {
		JSONObject portal = campusWifi("Campus-CA", "GW001");
		Intent next = after(splash());
		assertEquals(LeadActivity.class.getName(), next.getComponent().getClassName());
		// The portal records the MAC with the colons removed and in upper case, and marks the
		// device authed.
		assertEquals("AABBCCDDEEFF", portal.getString("usermac"));
		assertTrue(portal.getBoolean("authed"));
		assertEquals(1, PrefsUtil.getInt("isWifiSates", 0));
	}

	@Test
	public void aRouterThePortalDoesNotKnowStillGoesOn() throws Exception {
		// GW404 is not registered, so no token is issued, yet the splash still goes on.
		JSONObject portal = campusWifi("Campus_CA", "GW404");
		Intent next = after(splash());
		assertEquals(LeadActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(portal.has("token"));
		assertFalse(portal.optBoolean("authed"));
	}

	/** The device on a campus SSID whose router (gw_id) sends it to the portal; the portal knows router GW001. */
	public static JSONObject campusWifi(String ssid, String gwId) throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		// WifiInfo reports SSIDs in double quotes, so the name is wrapped the same way.
		shadowOf(info).setSSID("\"" + ssid + "\"");
		shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		// Only GW001 is registered, so the gwId argument decides whether the portal finds the
		// router.
		Server.list("routers").put(new JSONObject().put("gw_id", "GW001"));
		JSONObject portal = new JSONObject().put("gw_address", "gw.citylink.example").put("gw_port", "80").put("gw_id", gwId)
				.put("mac", "aa:bb:cc:dd:ee:ff");
		Server.data().put("portal", portal);
		return portal;
	}

	@Test
	public void theGuideHasAPageAndADotPerAdAndASwipeOffTheLastLeaves() throws Exception {
		Intent intent = new Intent().putExtra("data", new ArrayList<String>(Arrays.asList("http://api.cloud.citylink.example/img/ad1.jpg",
				"http://api.cloud.citylink.example/img/ad2.jpg"))).putExtra("shopid", "0").putExtra("formtype", 0)
				.putExtra("openCitylist", new ArrayList<OpenCity>());
		LeadActivity lead = open(LeadActivity.class, intent);
		ViewPager pager = (ViewPager) lead.findViewById(R.id.viewpager);
		LinearLayout dots = (LinearLayout) lead.findViewById(R.id.ll);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(2, dots.getChildCount());
		// Tapping the second dot moves the pager to that page and disables that dot, which marks
		// the current page.
		dots.getChildAt(1).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertFalse(dots.getChildAt(1).isEnabled());
		assertTrue(dots.getChildAt(0).isEnabled());
		long t = SystemClock.uptimeMillis();
		// A drag from x 300 to x 50 within 100 ms is a leftward swipe; on the last page it leaves
		// for the main tabs.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100, 0));
		assertEquals(TabHostActivity.class.getName(), nextScreen(lead).getComponent().getClassName());
	}

	@Test
	public void theMainTabsOpenFiveScreensRegisterForPushAndABackWarnsBeforeLeaving() throws Exception {
		TabHostActivity tabs = open(TabHostActivity.class, new Intent());
		assertEquals(Arrays.asList("MainActivity", "GroupBuyActivity", "NearbyActivity", "MyActivity", "MoreActivity"), screens(tabs.tabHost, 5));
		// Startup registers a push token with the server, and waitFor polls until one is stored.
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return Server.list("pushtokens").length() > 0;
			}
		});
		// A first back press only shows a warning.
		tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(tabs.isFinishing());
		// a second back within 5 s ends the process (ActivityStack.restartApp: System.exit), which would end the test JVM
	}

	@Test
	public void anIndustryBuildHasThreeTabsAndItsOrdersNeedALogin() throws Exception {
		// industryid 1 switches the tab host to the three-tab layout.
		PrefsUtil.put("industryid", 1);
		TabHostActivity tabs = open(TabHostActivity.class, new Intent());
		assertEquals(NailArtActivity.class.getName(), screen(tabs.tabHost, "1"));
		assertEquals(MyNailArtOrderActivity.class.getName(), screen(tabs.tabHost, "2"));
		assertEquals(IndustryMyActivity.class.getName(), screen(tabs.tabHost, "3"));
		// Selecting the orders tab without a login opens the login screen and puts the tabs back
		// on the first one.
		tabs.tabHost.setCurrentTab(1);
		assertEquals(LoginActivity.class.getName(), nextScreen(tabs).getComponent().getClassName());
		assertEquals(0, tabs.tabHost.getCurrentTab());
	}

	static String screen(TabHost tabHost, String tag) {
		// Finds the tab's spec by tag and reads the class its intent opens.
		return shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent().getComponent().getClassName();
	}

	/** The screens the tabs open, by their intents. */
	static ArrayList<String> screens(TabHost tabHost, int count) {
		ArrayList<String> screens = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			tabHost.setCurrentTab(i);
			String name = shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName();
			// Keeps only the simple class name, after the last dot.
			screens.add(name.substring(name.lastIndexOf('.') + 1));
		}
		// Returns to the first tab so the caller sees the tabs as they were opened.
		tabHost.setCurrentTab(0);
		return screens;
	}
}
