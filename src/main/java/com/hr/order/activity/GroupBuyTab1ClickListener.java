/*
 * Selects the all-orders tab and reloads page 1 with status filter -1. It acts when no load is
 * running or this tab is already current, and unlike the other tab listeners it sets isLoading to
 * true.
 */
package com.hr.order.activity;

import android.view.View;

class GroupBuyTab1ClickListener implements View.OnClickListener {
	final MyGroupBuyAcitivity activity;
	final View[] views;

	GroupBuyTab1ClickListener(MyGroupBuyAcitivity activity, View[] views) {
		super();
		this.activity = activity;
		this.views = views;
	}

	@Override
	public void onClick(View view) {
		if (activity.orderStatusValue == -1 || !activity.isLoading) {
			activity.isLoading = true;
			activity.pageNo = 1;
			activity.loadingLayout.setVisibility(0);
			activity.setTabSelected(0, views);
			activity.isAllOrders = true;
			activity.orderStatusValue = -1;
			activity.loadOrders();
			return;
		}
	}
}
