/*
 * Pull-to-refresh reloads the home page through loadHomeData, and load-more does nothing.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

/**
 * Pull listener of XListView
 * 
 */
class XListViewRefreshListener implements XListView.OnXListViewListener {
	final MainActivity activity;

	XListViewRefreshListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadHomeData();
	}

	@Override
	public void onLoadMore() {
		
	}
	
}
