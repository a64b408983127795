/*
 * Updates the change-phone screen on the main thread for the status codes posted by its two
 * callbacks. Every handled case dismisses the progress dialog.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

/**
 * 
 * @ClassName: ChangePhoneNumHandler
 * @Description: 修改手机号处理
 * 
 */
class ChangePhoneNumHandler extends Handler {

	final ChangePhoneNumActivity activity;

	ChangePhoneNumHandler(ChangePhoneNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 100 means a code was fetched, and the stored expectedCode is copied into the code input
		// field.
		case 100:
			AppUtils.showToast(activity, "获取验证码成功");
			activity.codeEditText.setText(activity.expectedCode);
			activity.progressDialog.dismiss();
			break;
		case 101:
			AppUtils.showToast(activity, "");
			activity.progressDialog.dismiss();
			break;
		case 104:
			AppUtils.showToast(activity, "修改手机号成功");
			activity.progressDialog.dismiss();
			activity.finish();
			break;

		// 105 shows savedPhone, which the update callback sets from the server's message when the
		// server reports the failure.
		case 105:
			AppUtils.showToast(activity, activity.savedPhone);
			activity.progressDialog.dismiss();
			break;
		}
	}
}
