/*
 * Pull-to-refresh and load-more hooks for the flash-sale list. Refresh resets pageNo to 1,
 * load-more advances it, and then both reload the group buys.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class QiangGouListListener implements XListView.IXListViewListener {

	final  QiangGouActivity      activity;

	QiangGouListListener(QiangGouActivity activity){
		this.activity  =           activity;
	}

	@Override
	public void onRefresh() {
		activity.onLoadFinished();
		// pageNo is set before loadGroupBuys because the request callback reads it to tell a first
		// page from a later one.
		activity.pageNo = 1;
		activity.loadGroupBuys();
	}

	@Override
	public void onLoadMore() {
		activity.onLoadFinished();
		activity.pageNo++;
		activity.loadGroupBuys();
	}
}
