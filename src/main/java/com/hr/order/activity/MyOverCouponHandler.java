/*
 * Reacts to the expired-coupon request: 120 means coupons were added to the activity's list, so
 * the view is rebuilt with loadData, and 121 means the request failed; both hide the loading
 * overlay.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MyOverCouponHandler extends Handler {
	final MyOverCouponActivity activity;
	
	MyOverCouponHandler(MyOverCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 120:// 已失效优惠券
			activity.loadData();
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		case 121:	
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		}
	}
}
