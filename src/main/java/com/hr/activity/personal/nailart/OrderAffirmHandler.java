/*
 * Main-thread dispatcher for OrderAffirmCallback's results. What 1000 calls activity.loadData,
 * what 5 shows a fetch-failure toast through activity.context, and other codes do nothing.
 */
package com.hr.activity.personal.nailart;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

/**
 * 
 * Activity Handler
 * 
 *
 */
class OrderAffirmHandler extends Handler {

	final OrderAffirmActivity activity;

	OrderAffirmHandler(OrderAffirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1000:
			activity.loadData();
			break;
		case 5:
			AppUtils.showToast(activity.context, "获取订单信息失败!");
			break;
		default:
			break;
		}
	}
}
