/*
 * Selects tab index 2 with order status 1 and reloads page 1 of the filtered orders. It acts only
 * when no load is running or status 1 is already selected.
 */
package com.hr.order.activity;

import android.view.View;

class GroupBuyTab3ClickListener implements View.OnClickListener {
	final MyGroupBuyAcitivity activity;
	final View[] views;

	GroupBuyTab3ClickListener(MyGroupBuyAcitivity activity, View[] views) {
		super();
		this.activity = activity;
		this.views = views;
	}

	@Override
	public void onClick(View view) {
		if (activity.orderStatusValue == 1 || !activity.isLoading) {
			activity.pageNo = 1;
			activity.loadingLayout.setVisibility(0);
			activity.setTabSelected(2, views);
			activity.isAllOrders = false;
			activity.orderStatusValue = 1;
			activity.loadOrders();
			return;
		}
	}
}
