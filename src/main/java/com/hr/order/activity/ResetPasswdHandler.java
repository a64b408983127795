/*
 * Shows the results of a password reset. 108 dismisses the dialog, shows a success toast and pops
 * three activities from ActivityStack. 109 shows passwordText as a toast. 0 reports that there is
 * no network.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;

class ResetPasswdHandler extends Handler {

	final ReSetPasswdActivity   activity;

	ResetPasswdHandler(ReSetPasswdActivity   activity){
		this.activity  =    activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 108:
				activity.progressDialog.dismiss();
				AppUtils.showToast(activity, "重置密码成功");
				ActivityStack.getInstance().popThreeActivities();
				break;
			case 109:
				//重置密码失败
				AppUtils.showToast(activity, activity.passwordText);
				activity.progressDialog.dismiss();
				break;
			case 0:
				activity.progressDialog.dismiss();
				AppUtils.showToast(activity, "请检查您的网络!");
				break;
			default:
				break;
		}
	}
}
