/*
 * Handles status codes for the department list on the main thread. Code 2 redraws it from the
 * current departments, and code 0 shows a network-check toast.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

/**
 * 
 * @ClassName: ComPanyDepartmentHandler 
 * @Description: 处理网络请求返回保存和展示数据的Handler
 */
class ComPanyDepartmentHandler extends Handler {

	final ComPanyDepartmentActivity activity;

	ComPanyDepartmentHandler(ComPanyDepartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			activity.loadData();
			break;
		case 0:
			AppUtils.showToast(activity.context, "请检查您的网络");
			break;
		}
	}
}
