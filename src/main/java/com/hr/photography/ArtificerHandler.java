package com.hr.photography;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Applies successful photographer loads on the main thread and ends a load that had no network;
 * every other message code is ignored.
 */
class ArtificerHandler extends Handler {
	final ArtificerListFragment fragment;

	ArtificerHandler(ArtificerListFragment artificerListFragment) {
		fragment = artificerListFragment;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			if (msg.arg1 == fragment.refreshToken) {
				if (fragment.firstLoad) {
					fragment.loadingLayout.setVisibility(View.GONE);
					fragment.firstLoad = false;
				}
				fragment.listView.stopRefresh();
				fragment.refreshEnabled = true;
			} else {
				fragment.loadMoreEnabled = true;
				fragment.listView.stopLoadMore();
			}
			break;
		case 1000:
			// The refresh token replaces the adapter data and hides the initial loading view.
			if (msg.arg1 == fragment.refreshToken) {
				fragment.listView.setRefreshTime("刚刚");
				fragment.listView.setPullLoadEnable(true);
				if (fragment.firstLoad) {
					fragment.loadingLayout.setVisibility(View.GONE);
					fragment.firstLoad = false;
				}
				fragment.listView.stopRefresh();
				fragment.refreshEnabled = true;
				fragment.adapter.setArtificers(fragment.result.data);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.adapter.notifyDataSetChanged();
			} else {
				// Any other token appends the page to the existing data.
				fragment.loadMoreEnabled = true;
				fragment.listView.stopLoadMore();
				fragment.adapter.addArtificers(fragment.result.data);
				fragment.adapter.notifyDataSetChanged();
			}
			break;
		}
	}
}
