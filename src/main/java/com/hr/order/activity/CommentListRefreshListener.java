/*
 * Pull-to-refresh clears the accumulated comments and restarts at page 1; load-more advances
 * pageNo by one. Both then call loadComments for that page.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class CommentListRefreshListener implements XListView.OnXListViewListener {
	final ConmentListActivity activity;

	CommentListRefreshListener(ConmentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.comments.clear();
		activity.pageNo = 1;
		activity.loadComments();
	}

	@Override
	public void onLoadMore() {
		activity.pageNo++;
		activity.loadComments();
	}
}
