/*
 * Handles the result codes that a network callback posts for the bind-phone screen, on the main
 * thread. Every handled code closes the progress dialog, and 0 and 101 also show an error toast.
 * Code 1000 saves the phone number under "mobile" and closes the screen.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class BindPhoneDismissHandler extends Handler {
	final BindPhoneActivity activity;

	BindPhoneDismissHandler(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.dismiss();
			AppUtils.showToast(activity, "请检查您的网络");
			break;
		case 5:
			activity.progressDialog.dismiss();
			break;
		case 100:
			activity.progressDialog.dismiss();
			break;
		case 101:
			activity.progressDialog.dismiss();
			AppUtils.showToast(activity, "获取验证码失败");
			break;
		case 1000:
			PrefsUtil.put("mobile", activity.phone);
			activity.progressDialog.dismiss();
			activity.finish();
			break;
		default:
			break;
		}
	}
}
