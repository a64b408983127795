/*
 * Turns the coupon request outcome into UI changes for FavorableActivity. Every handled code hides
 * the loading layout, and only 118 shows the data.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

class FavorableHandler extends Handler {
	final FavorableActivity activity;
	FavorableHandler(FavorableActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadingLayout.setVisibility(View.GONE);
			AppUtils.showToast(activity, "请检查您的网络!");
			break;
		case 118:
			// loadData runs before the loading layout is hidden, so the list is already filled
			// when it appears.
			activity.loadData();
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		case 119:
			activity.loadingLayout.setVisibility(View.GONE);
			AppUtils.showToast(activity, "没有优惠信息");
			break;
		}
	}
}
