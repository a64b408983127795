/*
 * Shares a link through AppUtils.shareLink with a title built from the app name, but only when a
 * non-empty weixinid is stored; otherwise the click does nothing.
 */
package com.hr.activity.local;

import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

class ShareClickListener implements View.OnClickListener {
	final LocalActivitiesDetailsActivity activity;
	ShareClickListener(LocalActivitiesDetailsActivity localActivitiesDetailsActivity) {
		activity = localActivitiesDetailsActivity;
	}

	@Override
	public void onClick(View v) {
		if (!PrefsUtil.getString("weixinid", "").equals("")) {
			AppUtils.shareLink(4, "", activity, "下载" + activity.getString(R.string.app_name) + "摇大奖", "看活动", "");

		}
	}
}
