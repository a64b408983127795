/*
 * Shares the coupon win, with the app name in the title and the prize's shop name in the text.
 * When the "weixinid" preference is empty or absent, the tap does nothing.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

class YouHuiQuanShareClickListener implements View.OnClickListener {
	final YaoYiYaoYouHuiQuanActivity activity;

	YouHuiQuanShareClickListener(YaoYiYaoYouHuiQuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String userName = PrefsUtil.getString(
				"weixinid", "");
		if (!userName.equals("")) {
			AppUtils.shareLink(
					3,
					"",
					activity,
					"下载" + activity.getString(R.string.app_name) + "摇大奖",
					"给刚抽中了" + activity.redPackets.getShopname()
							+ "的优惠券...", "");
		}
	}
}
