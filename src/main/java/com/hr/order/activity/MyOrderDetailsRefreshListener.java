/*
 * Pull-to-refresh for the order details: a refresh reloads the order through activity.loadOrder,
 * while load-more takes no action.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class MyOrderDetailsRefreshListener implements XListView.OnXListViewListener {
	
	final MyOrderDetailsAcitivity activity;
	
	MyOrderDetailsRefreshListener(MyOrderDetailsAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.loadOrder();
	}

	@Override
	public void onLoadMore() {
	}
}
