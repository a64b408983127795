/*
 * Handles incoming push messages from the Umeng push base service. onMessage parses the JSON body
 * into a UMessage, posts a status-bar notification through showNotification, and treats a
 * non-empty custom field as an order id, opening the order details screen at once. On both paths,
 * an order details activity already on top of the ActivityStack is popped first, so only one copy
 * shows. Any failure in parsing or display is caught and logged, so a malformed message never
 * escapes onMessage.
 */
package com.hr.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.hr.order.activity.LogoActivity;
import com.hr.order.activity.MyOrderDetailsAcitivity;
import com.hr.util.ActivityStack;
import com.umeng.common.message.Log;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;
import com.jalmevex.huaibei.R;

import org.json.JSONObject;

public class MyPushIntentService extends UmengBaseIntentService {
	private static final String TAG =MyPushIntentService.class.getName();

	// 收到消息后在状态栏显示通知；自定义内容为订单编号时，转到订单详情
	@Override
	protected void onMessage(Context context, Intent intent) {
		super.onMessage(context, intent);

		try {
			String message = intent.getStringExtra("body");
			// The body extra must be a JSON object string. A malformed body throws here and is
			// caught below, so no notification is shown.
			UMessage msg = new UMessage(new JSONObject(message));

			Log.d(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>message="
					+ message); // 系统信息

			Log.d(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>custom="
					+ msg.custom); // 自定义消息的内容

			int icon = R.drawable.icon; // 通知图标
			// The title is passed twice: once as the ticker text and once as the expanded title.
			showNotification(icon, msg.title, msg.title, msg.text, msg.custom);

			// 当自定义消息为订单编号时，转到订单详情
			if (msg.custom != null && !msg.custom.equals("")) {

				// 如果订单详情正在显示，则关闭它
				if (ActivityStack.getInstance().getTopActivity().getClass()
						.equals(MyOrderDetailsAcitivity.class)) {
					ActivityStack.getInstance().popTop();
				}

				// 转到订单详情
				Intent i = new Intent(getApplicationContext(),
						MyOrderDetailsAcitivity.class);
				i.putExtra("orderid", msg.custom);
				// NEW_TASK is required because startActivity is called from a service context
				// rather than from an activity.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			}

		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	/**
	 * Builds and posts one notification. str is the ticker, and title and text fill the expanded
	 * view. custom decides the tap target: order details with custom as orderid when it is
	 * non-empty, otherwise LogoActivity. The order-details pop below runs while the notification
	 * is built, not when it is tapped.
	 */
	public void showNotification(int icon, String str, String title,
			String text, String custom) {
		// 1. 获取 NotificationManager
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

		// 2. 新建 Notification
		int icon2 = icon;
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon2, str, when);
		notification.flags = Notification.FLAG_AUTO_CANCEL;// 表示将AutoCancel 设为true
		// DEFAULT_ALL turns on the default sound, vibration and lights together.
		notification.defaults = Notification.DEFAULT_ALL;

		CharSequence contentTitle = title;
		CharSequence contentText = text;

		// 3.自定义Intent
		Intent notificationIntent = null; 
		if (custom != null && !custom.equals("")) {
			// 如果订单详情已经显示，则关闭它
			if (ActivityStack.getInstance().getTopActivity().getClass()
					.equals(MyOrderDetailsAcitivity.class)) {
				// 关闭当前显示的订单详情
				ActivityStack.getInstance().popTop();
			}
			
			// 转到订单详情页
			notificationIntent = new Intent(getApplicationContext(),
					MyOrderDetailsAcitivity.class);
			notificationIntent.putExtra("orderid", custom); // 通过点击跳转到相应订单页面
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		} else {
			// 转到主页
			notificationIntent = new Intent(this, LogoActivity.class);
			// custom is null or empty on this branch, so the orderid extra carries no order.
			notificationIntent.putExtra("orderid", custom); 
			// CLEAR_TOP removes activities above an existing LogoActivity in the task, so the tap
			// returns to it instead of stacking a new copy.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP); 
		}
		// The send time, truncated to int, doubles as the request code, so notifications built in
		// different milliseconds get distinct PendingIntents. FLAG_UPDATE_CURRENT replaces the
		// extras if a code ever matches an existing one.
		PendingIntent contentItent = PendingIntent.getActivity(this, (int) when,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		notification.setLatestEventInfo(this, contentTitle, contentText,
				contentItent);

		// The id is a random number from 0 to 99, so separate messages usually appear as separate
		// entries, while a repeated id replaces the earlier one.
		int random_number = (int) (Math.random() * 100);
		mNotificationManager.notify(random_number, notification);
	}
}
