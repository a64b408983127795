/*
 * Removes the banner header from the group-buy list and records the current time under bannertime.
 * This happens only when no time is stored yet or the stored one is older than cacheDuration;
 * otherwise the click does nothing.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.PrefsUtil;

import java.util.Date;

class GroupBuyBannerCloseListener implements View.OnClickListener {
	final GroupBuyActivity activity;
	GroupBuyBannerCloseListener(GroupBuyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (PrefsUtil.getLong("bannertime", 0l) == 0l || (new Date()).getTime()- PrefsUtil.getLong("bannertime", 0l) > activity.cacheDuration) {
			activity.groupListView.removeHeaderView(activity.bannerView);
			PrefsUtil.put("bannertime", new Date().getTime());
		}
	}
}
