/*
 * Reacts to special-service list codes. Code 2 refreshes the first page, toasts when the list is
 * empty and calls loadData; 3 refreshes after a later page; 1 and 4 report a failed fetch; 0
 * reports a network problem.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class SpecialServiceHandler extends Handler {
	private final ShopSpecialServiceActivity activity;

	SpecialServiceHandler(ShopSpecialServiceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 2:
			// The refresh is skipped while adapter is still null.
			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();// 全部刷新
			}
			if (activity.serviceList.size() <= 0) {
				AppUtils.showToast(activity.context, "暂无数据哦！");
			}
			activity.loadData();
			break;
		case 3:
			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();// 全部刷新
			}
			break;
		case 1:
			AppUtils.showToast(activity.context, "获取失败!");
			break;
		case 4:
			AppUtils.showToast(activity.context, "获取失败!");
			break;
		case 0:
			AppUtils.showToast(activity.context, "请检查您的网络!");
			break;
		}
	}
}
