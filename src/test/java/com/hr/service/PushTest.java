/*
 * Feeds push messages straight into MyPushIntentService.onMessage while the tabs screen is open,
 * then inspects the shadow NotificationManager. Each message is a JSON text whose custom field
 * decides the result. An order id yields a notification that opens that order (the service also
 * starts that screen at once), and an empty custom yields one that opens LogoActivity.
 */
package com.hr.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.hr.AppTestBase;
import com.hr.order.activity.LogoActivity;
import com.hr.order.activity.MyOrderDetailsAcitivity;
import com.hr.order.activity.TabHostActivity;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A push message while the app runs (MyPushIntentService, handed each message by the push service). */
public class PushTest extends AppTestBase {

	/**
	 * Builds an intent whose "body" extra is the text of {body:{title, text, custom}}. Here custom
	 * carries the order id, or "" for a message about no order.
	 */
	static Intent push(String custom) throws Exception {
		JSONObject body = new JSONObject().put("title", "订单提醒").put("text", "您的订单已发货").put("custom", custom);
		return new Intent().putExtra("body", new JSONObject().put("body", body).toString());
	}

	/**
	 * Opens the tabs first so the app is running, delivers the message, requires exactly one
	 * notification and returns it. A second call on the same service would fail that count.
	 */
	static Notification received(MyPushIntentService service, Intent push) {
		open(TabHostActivity.class, new Intent());
		service.onMessage(service, push);
		List<Notification> shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, shown.size());
		return shown.get(0);
	}

	@Test
	public void anOrderMessageIsNotifiedAndOpensTheOrder() throws Exception {
		MyPushIntentService service = Robolectric.setupService(MyPushIntentService.class);
		Notification notification = received(service, push("1001"));
		// contentIntent is a PendingIntent, and its shadow gives back the intent saved in it,
		// which is the one a tap would launch.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MyOrderDetailsAcitivity.class.getName(), tap.getComponent().getClassName());
		assertEquals("1001", tap.getStringExtra("orderid"));
		// Besides the notification, the service itself started the order screen when the message
		// arrived.
		Intent opened = shadowOf(service).getNextStartedActivity();
		assertEquals(MyOrderDetailsAcitivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void aSecondOrderMessageOpensTheSecondOrder() throws Exception {
		MyPushIntentService service = Robolectric.setupService(MyPushIntentService.class);
		received(service, push("1001"));
		// Advancing the main looper's clock by one second gives the second notification a later
		// when value than the first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		service.onMessage(service, push("1002"));
		Notification latest = null;
		// Picks the notification with the greatest when value, so the check does not rest on the
		// order getAllNotifications returns.
		for (Notification shown : shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
			latest = latest == null || shown.when > latest.when ? shown : latest;
		}
		assertEquals("1002", shadowOf(latest.contentIntent).getSavedIntent().getStringExtra("orderid"));
	}

	@Test
	public void anyOtherMessageOpensTheApp() throws Exception {
		MyPushIntentService service = Robolectric.setupService(MyPushIntentService.class);
		// An empty custom field has no order to open, so the tap goes to LogoActivity.
		Notification notification = received(service, push(""));
		assertEquals(LogoActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
