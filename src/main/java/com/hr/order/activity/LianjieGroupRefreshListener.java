/*
 * Connects the group list's pull-to-refresh and load-more gestures to LianjieGroupListActivity,
 * resetting or advancing pageNo before calling loadGroupBuys.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

/**
 * @see XListView.OnXListViewListener#onRefresh()
 * @see XListView.OnXListViewListener#onLoadMore()
 */
class LianjieGroupRefreshListener implements XListView.OnXListViewListener {
	final LianjieGroupListActivity lianjieGroupListActivity;

	LianjieGroupRefreshListener(LianjieGroupListActivity act) {
		this.lianjieGroupListActivity = act;
	}

	@Override
	public void onRefresh() {
		lianjieGroupListActivity.pageNo = 1;
		lianjieGroupListActivity.loadGroupBuys();
	}

	@Override
	public void onLoadMore() {
		// Example: after page 3, load-more requests page 4.
		lianjieGroupListActivity.pageNo++;
		lianjieGroupListActivity.loadGroupBuys();
	}
}
