/*
 * Selects tab index 1 with order status 0 and reloads page 1 of the filtered orders. It acts only
 * when no load is running or status 0 is already selected.
 */
package com.hr.order.activity;

import android.view.View;

class GroupBuyTab2ClickListener implements View.OnClickListener {
	final MyGroupBuyAcitivity activity;
	final View[] views;

	GroupBuyTab2ClickListener(MyGroupBuyAcitivity activity, View[] views) {
		super();
		this.activity = activity;
		this.views = views;
	}

	@Override
	public void onClick(View view) {
		if (activity.orderStatusValue == 0 || !activity.isLoading) {
			activity.pageNo = 1;
			activity.loadingLayout.setVisibility(0);
			activity.setTabSelected(1, views);
			activity.isAllOrders = false;
			activity.orderStatusValue = 0;
			activity.loadOrders();
			return;
		}
	}
}
