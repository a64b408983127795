/*
 * Drives list paging. Pull-to-refresh resets pageNo to 1 and load-more increments it, and
 * GroupBuyListResponseHandler uses that value to replace or append.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class GroupBuyRefreshListener implements XListView.OnXListViewListener {
	final GroupBuyActivity activity;
	GroupBuyRefreshListener(GroupBuyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onLoadMore() {
		activity.pageNo ++ ;
		activity.requestGroupBuyList();
	}
	
	@Override
	public void onRefresh() {
		activity.pageNo = 1;
		activity.requestGroupBuyList();
	}
}
