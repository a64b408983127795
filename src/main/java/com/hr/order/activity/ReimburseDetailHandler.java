package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

/**
 * Reacts to refund detail results. 0 and 1 show network and failure toasts, and 2 refreshes the
 * views. Because it overrides dispatchMessage, every message sent here goes through this switch.
 */
class ReimburseDetailHandler extends Handler {

	final ReimburseDetailActivity   activity;

	ReimburseDetailHandler(ReimburseDetailActivity activity){
		this.activity  =  activity;
	}
	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
			case 0:
				AppUtils.showToast(activity.context, "请检查您的网络!");
				break;
			case 1:
				AppUtils.showToast(activity.context, "失败!");
				break;
			case 2:
				activity.refreshViews();
				break;
			default:
				break;
		}
	}
}
