/*
 * Selects tab index 4 with order status 4 and reloads page 1 of the filtered orders. It acts only
 * when no load is running or status 4 is already selected.
 */
package com.hr.order.activity;

import android.view.View;

class GroupBuyTab5ClickListener implements View.OnClickListener {
	final MyGroupBuyAcitivity activity;
	final View[] views;

	GroupBuyTab5ClickListener(MyGroupBuyAcitivity activity, View[] views) {
		super();
		this.activity = activity;
		this.views = views;
	}

	@Override
	public void onClick(View view) {
		if (activity.orderStatusValue == 4 || !activity.isLoading) {
			activity.pageNo = 1;
			activity.loadingLayout.setVisibility(0);
			activity.isAllOrders = false;
			activity.setTabSelected(4, views);
			activity.orderStatusValue = 4;
			activity.loadOrders();
			return;
		}
	}
}
