/*
 * Pull-to-refresh drops the adapter and restarts at page 1, so the next load builds a fresh list.
 * Load-more advances curPage and loads the following page.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class MessageBoxRefreshListener implements XListView.OnXListViewListener {
	
	final MyMessageBoxActivity activity;

	MessageBoxRefreshListener(MyMessageBoxActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.messageAdapter = null;
		activity.curPage = 1;
		activity.loadMessages();
	}
	
    @Override
	public void onLoadMore() {
		activity.curPage++;
		activity.loadMessages();
	}
}
