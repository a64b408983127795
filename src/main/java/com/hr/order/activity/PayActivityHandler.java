/*
 * Turns codes posted by the pay screen's response handlers into UI steps: 100/101 for the
 * verification code, 102/103 for login, 106/107 for phone binding and 601/602 for order
 * submission.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class PayActivityHandler extends Handler {
	private final ShopPayActivity activity;

	PayActivityHandler(ShopPayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			activity.codeEdit.setText(activity.verificationCode);// 给验证码文本框赋值验证码
			activity.codeEdit.setEnabled(false);
			AppUtils.showToast(activity, "获得验证码成功");
			activity.progressDialog.dismiss();
			break;
		case 101:
			AppUtils.showToast(activity, "获得验证码失败");
			activity.progressDialog.dismiss();
			break;
		case 102:
			// 登录成功
			final Intent intent1 = new Intent();
			// After login the entered phone is saved, then the order is submitted while the
			// progress dialog stays up.
			PrefsUtil.put("mobile", activity.phone);
			activity.submitOrder();
			break;
		case 103:
			activity.progressDialog.dismiss();
			break;
		case 106:
			// 请求绑定成功
			activity.sendVerificationCode(activity.phone);
			break;
		case 107:
			// 请求绑定失败
			activity.showLayoutDialog();
			activity.progressDialog.dismiss();
			break;
		case 601:// 联网成功
			AppUtils.showToast(activity.context, "提交买单成功！");
			activity.progressDialog.dismiss();
			// Only a non-empty order id opens the payment screen with ordertype 100 and finishes
			// this one.
			if (!activity.note.equals("")) {
				Intent intent2 = new Intent();
				intent2.putExtra("orderid", activity.note);
				intent2.putExtra("ordertype", 100);
				intent2.setClass(activity, SelectPaymentActivity.class);
				activity.startActivity(intent2);
				activity.finish();
			}
			break;
		case 602:// 联网失败
			activity.progressDialog.dismiss();
			AppUtils.showToast(activity.context, "提交买单失败！");
			break;
		}
	}
}
