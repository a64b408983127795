/*
 * Refresh resets pageNo to 1, which makes CompanyNewsListCallback clear newsList; load-more
 * increments pageNo. Both then call requestNews.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class NewsListRefreshListener implements XListView.OnXListViewListener {
	final CompanyNewsActivity activity;

	NewsListRefreshListener(CompanyNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageNo = 1;
		activity.requestNews();
	}

	@Override
	public void onLoadMore() {
		activity.pageNo++;
		activity.requestNews();
	}
}
