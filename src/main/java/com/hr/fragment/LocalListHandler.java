/*
 * Applies the results posted by loadData and LocalListCallback to the list fragment on the
 * handler's thread. For what 1000, arg1 decides between a refresh and a load-more. A refresh puts
 * new contents in the adapter and turns on load-more; a load-more appends. What 0 hides the
 * first-load spinner, then falls through to what 5, which stops both spinners and re-arms both
 * request flags.
 */
package com.hr.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class LocalListHandler extends Handler {
	final LocalListFragment owner;

	LocalListHandler(LocalListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			
			int requestId = msg.arg1;
			// Any id other than owner.requestId counts as a load-more.
			if (requestId == owner.requestId) {
				owner.listView.setRefreshTime("刚刚");
				owner.listView.setPullLoadEnable(true);
				if (owner.firstLoad) {	
					owner.loadingLayout.setVisibility(View.GONE);
					owner.firstLoad = false;
				}
				owner.listView.stopRefresh();
				owner.refreshing = true;
				owner.adapter.setItems(owner.items);
				
				owner.listView.setAdapter(owner.adapter);
			} else {
				owner.loadingMore = true;
				owner.listView.stopLoadMore();
				
				owner.adapter.addItems(owner.items);
				owner.adapter.notifyDataSetChanged();
			}
			break;
		case 0:
			// No network: the loading layout goes, then the spinners and flags as for a failure.
			if (owner.firstLoad) {
				owner.loadingLayout.setVisibility(View.GONE);
				owner.firstLoad = false;
			}
		case 5:
			owner.listView.stopRefresh();
			owner.listView.stopLoadMore();
			owner.refreshing = true;
			owner.loadingMore = true;
			break;
		}

	}
}
