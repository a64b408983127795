/*
 * Shares the cash prize, using the shop name and money from RedPackets; for example, shop "A" and
 * money 5 give "A给我发了5元现金红包...". Does nothing unless a non-empty "weixinid" preference exists.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

class XianJinShareClickListener implements View.OnClickListener {
	final YaoYiYaoXianJinActivity activity;

	XianJinShareClickListener(YaoYiYaoXianJinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String userName = PrefsUtil.getString("weixinid",
				"");
		if (!userName.equals("")) {
			AppUtils.shareLink(
					3,
					"",
					activity,
					"下载" + activity.getString(R.string.app_name) + "摇大奖",
					activity.redPackets.getShopname() + "给我发了"
							+ activity.redPackets.getMoney() + "元现金红包...", "");
		}
	}
}
