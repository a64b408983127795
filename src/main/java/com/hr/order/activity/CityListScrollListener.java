/*
 * Both callbacks are empty, so attaching this listener changes nothing about scrolling; only the
 * activity reference is kept.
 */
package com.hr.order.activity;

import android.widget.AbsListView;

/**
 * Scroll listener of the city list; scrolling needs no action on this screen.
 */
class CityListScrollListener implements AbsListView.OnScrollListener {
	/**
	 * Held, but none of the shown methods read it.
	 */
	final CityListActivity activity;

	CityListScrollListener(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
