/*
 * Reacts on the main thread to the password-change outcome that the response callback posts.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

/**
 * 
 * @ClassName: ChangePasswdHandler
 * @Description: 处理修改密码请求
 * 
 */
class ChangePasswdHandler extends Handler {

	final ChangePasswdActivity activity;

	ChangePasswdHandler(ChangePasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// On success it closes the progress dialog, confirms with a toast and opens MyActivity.
		case 106:
			activity.progressDialog.dismiss();
			AppUtils.showToast(activity, "修改密码成功");
			Intent intent = new Intent(activity, MyActivity.class);
			activity.startActivity(intent);
			break;
		// On failure it shows savedPassword, which holds the server's message when the server
		// itself reported the failure.
		case 107:
			activity.progressDialog.dismiss();
			AppUtils.showToast(activity, activity.savedPassword);
			break;
		}
	}
}
