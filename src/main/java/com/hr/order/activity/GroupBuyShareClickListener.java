/*
 * Hands a banner tap to AppUtils.handleBannerClick, with the banner that
 * GroupBuyListResponseHandler last stored on the activity.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

class GroupBuyShareClickListener implements View.OnClickListener {
	final GroupBuyActivity activity;
	GroupBuyShareClickListener(GroupBuyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AppUtils.handleBannerClick(activity.context, activity.banner);
	}
}
