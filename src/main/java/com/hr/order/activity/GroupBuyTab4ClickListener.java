/*
 * Selects tab index 3 with order status 2 and reloads page 1 of the filtered orders. It acts only
 * when no load is running or status 2 is already selected.
 */
package com.hr.order.activity;

import android.view.View;

class GroupBuyTab4ClickListener implements View.OnClickListener {
	final MyGroupBuyAcitivity activity;
	final View[] views;

	GroupBuyTab4ClickListener(MyGroupBuyAcitivity activity, View[] views) {
		super();
		this.activity = activity;
		this.views = views;
	}

	@Override
	public void onClick(View view) {
		if (activity.orderStatusValue == 2 || !activity.isLoading) {
			activity.pageNo = 1;
			activity.loadingLayout.setVisibility(0);
			activity.isAllOrders = false;
			activity.setTabSelected(3, views);
			activity.orderStatusValue = 2;
			activity.loadOrders();
			return;
		}
	}
}
