/*
 * Turns bind-phone result codes into UI steps on the main thread. Failure codes close the progress
 * dialog, and some of them also show a toast; 106 and 1000 start the activity's countdown timer.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class BindPhoneMessageHandler extends Handler {
	final BindPhoneActivity activity;

	BindPhoneMessageHandler(BindPhoneActivity activity) {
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
			AppUtils.showToast(activity, "绑定失败");
			break;
		case 101:
			activity.progressDialog.dismiss();
			break;
		case 106:
			// Code 106 leaves the progress dialog open and starts the countdown before requesting
			// the code, so the timer runs even if that request later fails.
			activity.countDownTimer.start();
			activity.sendVerifyCode();
			break;
		case 107:
			AppUtils.showToast(activity, activity.savedPhone);
			activity.progressDialog.dismiss();
			break;
		case 1000:
			activity.progressDialog.dismiss();
			activity.countDownTimer.start();
			break;
		default:
			break;
		}
	}
}
