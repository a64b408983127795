/*
 * Maps the car wash screen's network results, by message what, onto UI changes. Price results
 * (100) fill the surcharge and price views, and service-time results (1000) open the time picker
 * popup. A created order (401) starts the pay step when WeChat is installed. The failure codes 0,
 * 5 and 101 end the loading state with a toast.
 */
package com.hr.activity.personal.washcar;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.hr.util.AppUtils;

class MobileCarWashHandler extends Handler {
	final MobileCarWashActivity activity;

	MobileCarWashHandler(MobileCarWashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
			case 0:
			case 5:
			case 101:
				// the service times (or the prices) could not be had: the wait ends
				if ((activity.loadingDialog != null) && activity.loadingDialog.isShowing()) {
					activity.loadingDialog.dismiss();
				}
				activity.loadingLayout.setVisibility(View.GONE);
				// what 0 gets a network toast, while 5 and 101 get a generic failure toast.
				AppUtils.showToast(activity, msg.what == 0 ? "请检查您的网络" : "获取失败!");
				break;
			case 1:
				AppUtils.showToast(activity, "请检查您的网络");
				break;
			case 100:
				activity.loadingLayout.setVisibility(View.GONE);
				// With no parsed price list, or an empty one, nothing more happens once the
				// loading layout is hidden. Otherwise the first project in the list drives every
				// price shown.
				if ((activity.orderData == null) || (activity.orderData.data.size() <= 0)) {
					return;
				} else {
					activity.project = activity.orderData.data.get(0);
					activity.trimView.setText(activity.project.getPriceSurcharge().toString());
					// With the interior toggle checked, the shown price is surcharge plus base: a
					// base of 30 and a surcharge of 10 put formatPrice of 40.0 in both price
					// views. Unchecked shows formatPrice of 30.0.
					if (activity.interiorCleanToggle.isChecked()) {// 选中
						activity.priceView.setText(AppUtils
								.formatPrice(activity.project.getPriceSurcharge().doubleValue()
										+ activity.project.getPrice().doubleValue()));
						activity.totalPriceView.setText("您的车型价格是"
								+ AppUtils.formatPrice(activity.project.getPriceSurcharge().doubleValue()
										+ activity.project.getPrice().doubleValue()) + "元");
					} else {
						activity.priceView.setText(AppUtils.formatPrice(activity.project.getPrice().doubleValue()));
						activity.totalPriceView.setText("您的车型价格是"
								+ AppUtils.formatPrice(activity.project.getPrice().doubleValue()) + "元");
					}
				}
				break;
			case 1000:
				activity.serverTimeLayout.setEnabled(true);
				if ((activity.loadingDialog != null) && activity.loadingDialog.isShowing()) {
					activity.loadingDialog.dismiss();
				}
				activity.serviceTimes.clear();
				activity.timePopup = activity.new ServerTimePopup(activity);
				activity.timePopup.showAtLocation(activity.serverTimeLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			case 401:
				// Pending 401 messages are removed so that only this one starts the pay step.
				activity.handler.removeMessages(401);
				boolean isInstalled = AppUtils.isPackageInstalled(activity, "com.tencent.mm");
				if (isInstalled) {// 检测是否安装微信
					activity.progressDialog = ProgressDialog.show(activity, null, "启动微信支付,稍等...", true);
					activity.progressDialog.setCancelable(true);
					activity.queryOrderStatus();
				} else {
					AppUtils.showToast(activity, "您未安装微信");
				}
				break;
			case 402:
				activity.handler.removeMessages(402);
				AppUtils.showToast(activity, activity.serviceJson);
				break;
			default:
				break;
		}
	}

}
