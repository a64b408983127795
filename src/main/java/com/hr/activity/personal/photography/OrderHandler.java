/*
 * Turns result codes posted by OrderInfoCallback into UI work. Code 5 shows a failure toast, 1000
 * calls loadData, and any other code is ignored.
 */
package com.hr.activity.personal.photography;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class OrderHandler extends Handler {

	final PhotographOrderActivity activity;

	OrderHandler(PhotographOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 5:
			AppUtils.showToast(activity.context, "获取订单信息失败!");
			break;
		case 1000:
			// 订单信息获取成功
			activity.loadData();
			break;
		}
	}

}
