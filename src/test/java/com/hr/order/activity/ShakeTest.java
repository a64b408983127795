/*
 * Tests the shake-for-red-packet flow against the seeded campaign in the fake server's redpackets
 * list. Before the shake screen opens, tests edit that campaign (its prizes, times, endtime or
 * begintime) or the city in the prefs. A shake is simulated by sending two accelerometer readings
 * to the registered listeners and moving the main looper one second on. The server's draw then
 * decides which result screen starts, and each test checks that screen by class name. Whether the
 * screen still listens for shakes is read from the shadow sensor manager.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Shake for a red packet: the campaign, the shake, the server's draw and the result screens. */
public class ShakeTest extends MoneyTestBase {

	/** The seeded user, located in Huaibei, where the seeded campaign runs. */
	static void inHuaibei() {
		// Province, city and location city go into the prefs the shake screen reads; cityid 1 is
		// the city the seeded campaign is served for, and a test that switches to cityid 2 gets no
		// campaign.
		login();
		PrefsUtil.put("provinceid", "1");
		PrefsUtil.put("cityid", "1");
		PrefsUtil.put("locationcity", "淮北");
	}

	static JSONObject campaign() throws Exception {
		// The first campaign of the server's redpackets list; tests change it through this before
		// opening the shake screen.
		return server.Server.list("redpackets").getJSONObject(0);
	}

	/** Leaves the campaign with just its prize at that index. */
	static void onlyPrize(int index) throws Exception {
		// Replaces the prizes with a one-element array, so the draw can only land on that prize;
		// onlyPrize(2), for example, keeps just the third. The tests use index 1 for a coupon, 2
		// for an ad and 3 for a miss. An index past the end makes get throw.
		campaign().put("prizes", new JSONArray().put(campaign().getJSONArray("prizes").get(index)));
	}

	/** Opens the shake screen and waits for the campaign info. */
	static YaoYiYaoActivity shakeScreen(Intent intent) throws Exception {
		final YaoYiYaoActivity shake = open(YaoYiYaoActivity.class, intent);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// A non-empty title means the campaign info has arrived; a city without a campaign
				// sets the invitation text here, which also ends the wait.
				return shake.shopTitleView.getText().length() > 0;
			}
		});
		return shake;
	}

	/** Shakes the phone: two accelerometer readings far apart, then the app's one-second wait. */
	static void shake(YaoYiYaoActivity activity) {
		ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// A reading at rest with gravity on z, then one with large x and y changes; the jump
		// between the two is what counts as a shake.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, 0, 9.8f }).build());
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 20, 15, 9.8f }).build());
		// Idling one second runs the app's delayed step after the shake, which sends the draw.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static boolean listening(YaoYiYaoActivity activity) {
		return shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).hasListener(activity.shakeDetector);
	}

	@Test
	public void moreOpensShakeAndACashDrawGoesToTheWallet() throws Exception {
		inHuaibei();
		// This switch makes the More screen show the shake entry, which the test then asserts is
		// visible.
		PrefsUtil.put("switchredpackets", 1);
		MoreActivity more = open(MoreActivity.class, new Intent());
		assertEquals(TextView.VISIBLE, more.findViewById(R.id.lin_yaoyiyao).getVisibility());
		more.findViewById(R.id.yaoyiyao).performClick();
		YaoYiYaoActivity shake = shakeScreen(nextScreen(more));
		String shown = text(shake.getWindow().getDecorView());
		assertShows(shown, "淮北商户红包大派送", "活动结束时间：2099-12-31", "当前定位位置：淮北");
		shake(shake);
		Intent next = nextScreen(shake);
		assertEquals(YaoYiYaoXianJinActivity.class.getName(), next.getComponent().getClassName());
		YaoYiYaoXianJinActivity cash = open(YaoYiYaoXianJinActivity.class, next);
		assertShows(text(cash.getWindow().getDecorView()), "老街火锅", "5.00", "老街火锅送您现金红包");
		JSONArray payments = server.Server.list("payments");
		// The cash prize is recorded as the last entry of the server's payments with the amount
		// shown on the screen.
		assertEquals("5.00", payments.getJSONObject(payments.length() - 1).getString("amount"));
		cash.findViewById(R.id.myredpakage).performClick();
		assertEquals(MyMoneyActivity.class.getName(), nextScreen(cash).getComponent().getClassName());
	}

	@Test
	public void moreSendsAGuestToLogin() throws Exception {
		PrefsUtil.put("switchredpackets", 1);
		MoreActivity more = open(MoreActivity.class, new Intent());
		more.findViewById(R.id.yaoyiyao).performClick();
		assertEquals(LoginActivity.class.getName(), nextScreen(more).getComponent().getClassName());
	}

	@Test
	public void aCouponDrawIsKeptWithThePrizeCoupons() throws Exception {
		inHuaibei();
		onlyPrize(1);
		YaoYiYaoActivity shake = shakeScreen(new Intent());
		shake(shake);
		Intent next = nextScreen(shake);
		assertEquals(YaoYiYaoYouHuiQuanActivity.class.getName(), next.getComponent().getClassName());
		YaoYiYaoYouHuiQuanActivity coupon = open(YaoYiYaoYouHuiQuanActivity.class, next);
		assertShows(text(coupon.getWindow().getDecorView()), "丝语美发", "YH0001", "2099-12-31", "0561-3100002");
		assertNotNull(server.Server.find(server.Server.list("prizecoupons"), "code", "YH0001"));
	}

	@Test
	public void anAdDrawShowsTheAdAndLetsTheUserBackAfterThreeSeconds() throws Exception {
		inHuaibei();
		onlyPrize(2);
		YaoYiYaoActivity shake = shakeScreen(new Intent());
		shake(shake);
		Intent next = nextScreen(shake);
		assertEquals(YaoYiYaoGuangGaoActivity.class.getName(), next.getComponent().getClassName());
		final YaoYiYaoGuangGaoActivity ad = open(YaoYiYaoGuangGaoActivity.class, next);
		// The back text has no listener at first; waitFor keeps the looper going until the screen
		// attaches one.
		assertFalse(ad.backTextView.hasOnClickListeners());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ad.backTextView.hasOnClickListeners();
			}
		});
		assertEquals("返回", ad.backTextView.getText().toString());
		ad.backTextView.performClick();
		assertTrue(ad.isFinishing());
	}

	@Test
	public void aMissShowsTheEncouragement() throws Exception {
		inHuaibei();
		onlyPrize(3);
		YaoYiYaoActivity shake = shakeScreen(new Intent());
		shake(shake);
		Intent next = nextScreen(shake);
		assertEquals(YaoYiYaoGuliActivity.class.getName(), next.getComponent().getClassName());
		YaoYiYaoGuliActivity miss = open(YaoYiYaoGuliActivity.class, next);
		miss.findViewById(R.id.btn_again).performClick();
		assertTrue(miss.isFinishing());
	}

	@Test
	public void noDrawsLeftIsRefusedAndTheUserMayShakeAgain() throws Exception {
		inHuaibei();
		// With zero draws left the server refuses, no result screen starts, and the detector stays
		// registered so the user may shake again.
		campaign().put("times", 0);
		YaoYiYaoActivity shake = shakeScreen(new Intent());
		shake(shake);
		waitForToast("您的摇一摇次数已用完");
		assertNull(shadowOf(shake).getNextStartedActivity());
		assertTrue(listening(shake));
	}

	@Test
	public void anEndedCampaignGivesTheNextTimeAndStopsShaking() throws Exception {
		inHuaibei();
		// With this end time the screen shows the ended text and the next campaign time, and stops
		// listening.
		campaign().put("endtime", 1704067200);
		YaoYiYaoActivity shake = shakeScreen(new Intent());
		assertShows(text(shake.getWindow().getDecorView()), "你来晚了，本次已结束", "下期摇一摇时间：2015-02-22 12:00-13:00");
		assertFalse(listening(shake));
	}

	@Test
	public void aCampaignNotBegunCountsDownAndStopsShaking() throws Exception {
		inHuaibei();
		// With this begin time the screen treats the campaign as not yet started: it hides the
		// activity type, does not listen, and after two idle seconds shows the countdown label.
		campaign().put("begintime", 4102329600L);
		YaoYiYaoActivity shake = shakeScreen(new Intent());
		assertEquals(TextView.GONE, shake.activityTypeView.getVisibility());
		assertFalse(listening(shake));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("距离开始时间", shake.timeTypeView.getText().toString());
	}

	@Test
	public void aCityWithoutACampaignShowsTheInvitation() throws Exception {
		inHuaibei();
		PrefsUtil.put("cityid", "2");
		YaoYiYaoActivity shake = shakeScreen(new Intent());
		assertEquals("商户红包、本地优惠等着你", shake.shopTitleView.getText().toString());
		assertFalse(listening(shake));
	}

	@Test
	public void withoutALocationTheUserIsAskedTwiceThenSentToTheFailureScreen() throws Exception {
		// No location prefs are set, so the screen asks for location; the first cancel switches
		// the dialog to a confirmation, and the second cancel opens LocationFailActivity.
		login();
		YaoYiYaoActivity shake = open(YaoYiYaoActivity.class, new Intent());
		assertTrue(shake.locationDialog.isShowing());
		assertEquals("打开手机定位功能!", shake.locationDialog.getMessageText().getText().toString());
		shake.locationDialog.getCancelButton().performClick();
		assertEquals("确定吗？", shake.locationDialog.getMessageText().getText().toString());
		shake.locationDialog.getCancelButton().performClick();
		assertEquals(LocationFailActivity.class.getName(), nextScreen(shake).getComponent().getClassName());
	}
}
