/*
 * Both callbacks are empty, so attaching this listener leaves scrolling behaviour unchanged.
 */
package com.hr.order.activity;

import android.widget.AbsListView;

/**
 * Scroll listener of the home list; scrolling needs no action on this screen.
 */
class ListScrollListener implements AbsListView.OnScrollListener {
	/**
	 * Kept for the listener's lifetime, but none of the shown methods read it.
	 */
	final MainActivity activity;

	ListScrollListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
