/*
 * Routes messages for MyGroupBuyNosendActivity. What 0 shows a network toast, 2 binds the loaded
 * order through bindData, and 4 shows a load-failure toast. Every other code is ignored.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class GroupBuyNosendHandler extends Handler {
	
	final MyGroupBuyNosendActivity activity;
	
	GroupBuyNosendHandler(MyGroupBuyNosendActivity activity) {
		this.activity = activity;
	}
	
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 0:
			AppUtils.showToast(activity.context, "请检查您的网络!");
			break;
		case 2:
            activity.bindData();
			break;
		case 4:
			AppUtils.showToast(activity.context, "获取失败!");
			break;
		}
	}
}
