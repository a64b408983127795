/*
 * Reacts to GroupBuyDetailActivity's request results on the main thread. Code 2 calls loadData,
 * while 0 and 4 show toasts.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class GroupBuyDetailHandler extends Handler {
	final GroupBuyDetailActivity activity;
	GroupBuyDetailHandler(GroupBuyDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 0:
			AppUtils.showToast(activity.context, "请检查您的网络!");
			break;
		case 2:
			activity.loadData();
			break;
		case 4:
			AppUtils.showToast(activity.context, "获取失败!");
		// Case 4 falls through to here after its toast, and default does nothing.
		default:
			break;
		}
	}
}
