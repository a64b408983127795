/*
 * Handler for the order detail screen that turns posted messages into UI steps. Message 1000
 * triggers loadData, and message 5 hides the loading layout and shows a fetch-failed toast. Every
 * other what value is ignored.
 */
package com.hr.activity.personal.washcar;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

class CarOrderDetailHandler extends Handler {
	final CarOrderDetailActivity activity;

	CarOrderDetailHandler(CarOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1000:
			activity.loadData();
			break;
		// 5 covers both network failures and nonzero codes; the loading ends.
		case 5:
			activity.loadingLayout.setVisibility(View.GONE);
			AppUtils.showToast(activity.context, "获取订单信息失败!");
			break;
		default:
			break;
		}
	}
}
