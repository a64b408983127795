/*
 * Handles withdrawal results on the main thread for EnchashmentActivity. The progress dialog is
 * dismissed first for every message, then the what code picks the toast.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class EnchashmentHandler extends Handler {
	final EnchashmentActivity activity;
	EnchashmentHandler(EnchashmentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		switch (msg.what) {
		case 0:
			AppUtils.showToast(activity, "请检查您的网络!");
			break;
		case 5:
			AppUtils.showToast(activity, "提现失败");
			break;
		case 1000:
			activity.progressDialog.dismiss();
			AppUtils.showToast(activity, "提现成功");
			// Result code 120 tells the caller the withdrawal went through, before the screen
			// closes.
			activity.setResult(120);
			activity.finish();
			break;
		default:
			break;
		}
	}
}
