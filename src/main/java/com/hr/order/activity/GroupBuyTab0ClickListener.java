/*
 * Handles item clicks on the status tab strip. Position 0 selects all orders, and position n
 * filters by status n-1. It then marks the tab, resets to page 1, shows loading and reloads.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class GroupBuyTab0ClickListener implements AdapterView.OnItemClickListener {
	final MyGroupBuyAcitivity activity;
	final View[] views;

	GroupBuyTab0ClickListener(MyGroupBuyAcitivity activity, View[] views) {
		super();
		this.activity = activity;
		this.views = views;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview,
			View view, int i, long l) {
		if (i == 0) {
			activity.isAllOrders = true;
		} else {
			activity.isAllOrders = false;
			// For example, tab 3 sets orderStatusValue to 2.
			activity.orderStatusValue = i - 1;
		}
		activity.tabAdapter.setSelectedTab(i);
		activity.setTabSelected(i, views);
		activity.pageNo = 1;
		activity.loadingLayout.setVisibility(0);
		activity.loadOrders();
	}
}
