/*
 * Maps MapActivity's message codes to actions: 0, 1 and 4 show error toasts, 2 and 3 reload
 * through loadData, and other codes are ignored.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

/**
 * Message handler for map activity
 * 
 */
class MapMessageHandler extends Handler {
	final MapActivity activity;
	
	MapMessageHandler(MapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 0:
			AppUtils.showToast(activity.context,
					"请检查您的网络!");
			break;
		case 1:
			AppUtils.showToast(activity.context, "获取失败!");
			break;
		case 2:
		case 3:
			activity.loadData();
			break;
		case 4:
			AppUtils.showToast(activity.context, "获取失败!");
			break;
		}
	}
}
