/*
 * Highlights the distance tab, then opens filter popup type 0, passing topLineText and the
 * activity's orderListView.
 */
package com.hr.order.activity;

import android.view.View;

class GroupBuyTypeClickListener implements View.OnClickListener {
	final GroupBuyActivity activity;
	GroupBuyTypeClickListener(GroupBuyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.highlightDistanceTab();
		activity.showFilterPopup(activity.topLineText,
				activity.orderListView, 0);

	}
}
