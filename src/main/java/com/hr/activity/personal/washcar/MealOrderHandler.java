/*
 * Turns order-screen message codes into UI steps. Network and fetch errors show a toast, 1000 with
 * arg1 1 opens the service time popup, 401 starts payment, and 400 or 402 show the stored server
 * message. Codes are switched in dispatchMessage itself.
 */
package com.hr.activity.personal.washcar;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.hr.util.AppUtils;

class MealOrderHandler extends Handler {

	private final MealOrderActivity activity;

	MealOrderHandler(MealOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
			case 0:
				// an offline service-time request ends its wait too
				if (activity.loadingDialog != null) {
					activity.loadingDialog.dismiss();
				}
				AppUtils.showToast(activity, "请检查您的网络!");
				break;
			// Unlike codes 0 and 5, this code leaves the loading dialog alone.
			case 4:
				AppUtils.showToast(activity, "获取失败!");
				break;
			case 5:
				// the service times could not be had
				activity.loadingDialog.dismiss();
				AppUtils.showToast(activity, "获取失败!");
				break;
			case 1000:
				if (msg.arg1 == 1) {
					activity.loadingDialog.dismiss();
					activity.serviceTimes.clear();
					activity.timePopup = activity.new ServiceTimePopup(activity);
					activity.timePopup.showAtLocation(activity.serverTimeLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
				break;
			case 401:
				// Clearing any queued 401s keeps a repeated submit signal from opening a second
				// progress dialog and fetch.
				activity.handler.removeMessages(401);
				// Payment starts only when the com.tencent.mm package is installed; otherwise only
				// a toast is shown.
				if (AppUtils.isPackageInstalled(activity, "com.tencent.mm")) {
					activity.progressDialog = ProgressDialog.show(activity, null, "启动微信支付,稍等...",
							true);
					activity.progressDialog.setCancelable(true);
					activity.fetchOrder();
				} else
					AppUtils.showToast(activity, "您未安装微信");
				break;
			case 400:
				activity.handler.removeMessages(400);
				AppUtils.showToast(activity, activity.pendingTime);
				break;
			case 402:
				activity.handler.removeMessages(402);
				AppUtils.showToast(activity, activity.pendingTime);
				break;
		}
	}
}
