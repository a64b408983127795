/*
 * Main-thread side of the forgot-password flow. The codes sent by the response handlers decide
 * whether to toast, dismiss the progress dialog or send an SMS code.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class ForgetPasswordHandler extends Handler {
	final ForgetPasswordActivity activity;
	ForgetPasswordHandler(ForgetPasswordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			AppUtils.showToast(activity, "请检查您的网络!");
			activity.progressDialog.dismiss();
			break;
		case 100:
			AppUtils.showToast(activity, "获得验证码成功");			
			// The phone number is stored under forgetmobile only once a code has been sent
			// successfully.
			PrefsUtil.put("forgetmobile", activity.phone);
			activity.progressDialog.dismiss();
			break;
		case 101:
			AppUtils.showToast(activity, "获得验证码失败");
			activity.progressDialog.dismiss();
			break;
			
		case 106:
			// Code 106 leaves the progress dialog showing and starts sendSmsCode for the same
			// phone instead.
			activity.sendSmsCode(activity.phone);
			break;
			
		case 107:
			AppUtils.showToast(activity, activity.savedMobile);
			activity.progressDialog.dismiss();
			break;
			
		}
	}
}
