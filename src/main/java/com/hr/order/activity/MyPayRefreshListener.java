/*
 * Refresh drops the adapter and returns to page 1 before reloading, so the next result replaces
 * the rows rather than adding to them.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class MyPayRefreshListener implements XListView.OnXListViewListener {
	
	final MyPayActivity activity;
	
	MyPayRefreshListener(MyPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.payAdapter = null;
		activity.curPage = 1;
		activity.loadPays();
	}

	@Override
	public void onLoadMore() {
	}
}
