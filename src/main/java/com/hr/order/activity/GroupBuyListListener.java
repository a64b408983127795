/*
 * Pull-to-refresh reloads page 1 of the group-buy orders, and load-more requests the next page.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class GroupBuyListListener implements XListView.OnXListViewListener {
	final MyGroupBuyAcitivity activity;
	
	GroupBuyListListener(MyGroupBuyAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// pageNo 1 makes the list response clear the orders before adding results.
		activity.pageNo = 1;
		activity.loadOrders();
	}

	@Override
	public void onLoadMore() {
		activity.pageNo = 1 + activity.pageNo;
		activity.loadOrders();
	}
}
