/*
 * On the handler thread, code 2 from NewsDetailCallback calls the activity's loadData, and code 0
 * toasts a network-check message.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class NewsDetailHandler extends Handler {
	final CompanyNewsDetailActivity activity;

	NewsDetailHandler(CompanyNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			AppUtils.showToast(activity.context, "请检查您的网络");
			break;
		case 2:
			activity.loadData();
			break;
		}
	}
}
