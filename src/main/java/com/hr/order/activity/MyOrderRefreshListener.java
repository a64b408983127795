/*
 * Pull-to-refresh restarts the order list: clearing the adapter and resetting curPage to 1 makes
 * the next result build a fresh adapter rather than append.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class MyOrderRefreshListener implements XListView.OnXListViewListener {
	final MyOrderActivity activity;
	
	MyOrderRefreshListener(MyOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.listAdapter = null;
		activity.curPage = 1;
		activity.loadOrders();
	}

	@Override
	public void onLoadMore() {
	}
}
