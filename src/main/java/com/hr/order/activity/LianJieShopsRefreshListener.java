/*
 * Feeds pull-to-refresh and load-more gestures from the XListView into LianJieShopsListActivity by
 * setting its page number and calling loadShops with the current order type as text.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

/**
 * @see XListView.OnXListViewListener#onRefresh()
 * @see XListView.OnXListViewListener#onLoadMore()
 */
class LianJieShopsRefreshListener implements XListView.OnXListViewListener {
	final LianJieShopsListActivity lianJieShopsListActivity;

	LianJieShopsRefreshListener(LianJieShopsListActivity act) {
		this.lianJieShopsListActivity = act;
	}

	@Override
	public void onRefresh() {
		// The old entries are removed before page 1 is requested, while load-more keeps them.
		lianJieShopsListActivity.shops.clear();
		lianJieShopsListActivity.pageNo = 1;
		lianJieShopsListActivity.loadShops(lianJieShopsListActivity.orderType + "");
	}

	@Override
	public void onLoadMore() {
		lianJieShopsListActivity.pageNo++;
		lianJieShopsListActivity.loadShops(lianJieShopsListActivity.orderType + "");
	}
}
