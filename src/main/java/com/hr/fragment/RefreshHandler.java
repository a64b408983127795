/*
 * Applies the results of ArtificerListFragment's list requests on the thread that created this
 * handler. An arg1 equal to the fragment's refreshToken marks a refresh; any other value marks a
 * load-more.
 */
package com.hr.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RefreshHandler extends Handler {
	final ArtificerListFragment owner;

	RefreshHandler(ArtificerListFragment artificerlistfragment) {
		super();
		owner = artificerlistfragment;
	}

	/**
	 * Each branch re-enables the matching request flag and stops the matching XListView indicator.
	 */
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		case 0:
			// No network: nothing was sent, so the pending refresh or load-more ends here.
			if (msg.arg1 == owner.refreshToken) {
				if (owner.firstLoad) {
					owner.loadingLayout.setVisibility(View.GONE);
					owner.firstLoad = false;
				}
				owner.listView.stopRefresh();
				owner.canRefresh = true;
			} else {
				owner.canLoadMore = true;
				owner.listView.stopLoadMore();
			}
			break;
		case 1000:
			if (msg.arg1 == owner.refreshToken) {
				owner.listView.setRefreshTime("刚刚");
				owner.listView.setPullLoadEnable(true);
				if (owner.firstLoad) {
					owner.loadingLayout.setVisibility(View.GONE);
					owner.firstLoad = false;
				}
				// A short page means there is no more data: with a pageSize of 10 and 7 items,
				// load-more is turned off again.
				if (owner.data.data.size() < owner.pageSize)
					owner.listView.setPullLoadEnable(false);
				owner.listView.stopRefresh();
				owner.canRefresh = true;
				// A refresh replaces the data and reattaches the adapter, while the load-more
				// branch below appends instead.
				owner.adapter.setArtificers(owner.data.data);
				owner.listView.setAdapter(owner.adapter);
				owner.adapter.notifyDataSetChanged();
			} else {
				owner.canLoadMore = true;
				owner.listView.stopLoadMore();
				owner.adapter.addArtificers(owner.data.data);
				owner.adapter.notifyDataSetChanged();
			}
			break;
		}
	}
	
}
