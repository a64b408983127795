/*
 * Closes the coupon screen's dialog first, then dials the shop phone from RedPackets, or shows a
 * no-phone toast when the number is empty.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

class YouHuiQuanCallClickListener implements View.OnClickListener {
	final YaoYiYaoYouHuiQuanActivity activity;

	YouHuiQuanCallClickListener(YaoYiYaoYouHuiQuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		if (!activity.redPackets.getPhone().equals("")) {
			AppUtils.dialPhone(
					activity,
					activity.redPackets.getPhone());
		} else {
			AppUtils.showToast(
					activity, "暂无电话");
		}
	}
}
