/*
 * Drives the bound-phone screen from result codes posted to it on the main thread. Codes 5 and 101
 * close the progress dialog, and 5 also shows a failure toast. Code 100 fills the code field with
 * the fetched verification code, and 1000 completes the binding.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

class BoundPhoneMessageHandler extends Handler {
	final BoundPhoneActivity activity;

	BoundPhoneMessageHandler(BoundPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 5:
			activity.progressDialog.dismiss();
			AppUtils.showToast(activity, "绑定失败");
			break;
		case 100:
			activity.progressDialog.dismiss();
			activity.codeEditText.setText(activity.verifyCode);
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy年MM月dd日   HH:mm:ss     ");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			activity.mobileNumber = formatter.format(curDate);
			break;
		case 101:
			activity.progressDialog.dismiss();
			break;
		case 1000:
			// Saves the number under "mobile" and then hands result code 200 back to the calling
			// screen while this screen closes.
			PrefsUtil.put("mobile", activity.phone);
			activity.setResult(200);
			activity.finish();
			activity.progressDialog.dismiss();
			break;
		default:
			break;
		}
	}
}
