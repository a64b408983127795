/*
 * Maps the shop list's refresh gesture to page 1 and its load-more gesture to the next page, each
 * followed by loadShops on LianjieShopListActivity.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

/**
 * @see XListView.OnXListViewListener#onRefresh()
 *	@see XListView.OnXListViewListener#onLoadMore() 
 */
class LianjieShopRefreshListener implements XListView.OnXListViewListener {
	final LianjieShopListActivity lianjieShopListActivity;
	LianjieShopRefreshListener(LianjieShopListActivity act) {
		this.lianjieShopListActivity = act;
	}

	@Override
	public void onRefresh() {
		lianjieShopListActivity.pageNo = 1;
		lianjieShopListActivity.loadShops();
	}

	@Override
	public void onLoadMore() {
		lianjieShopListActivity.pageNo++;
		lianjieShopListActivity.loadShops();
	}
}
