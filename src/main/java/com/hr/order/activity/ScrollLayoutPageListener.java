/*
 * Forwards each ScrollLayout page change to MainActivity.ScrollPageHelper.onScreenChanged with the
 * new page index.
 */
package com.hr.order.activity;

import com.hr.widgets.ScrollLayout;

/**
 * Listener for screen changes
 * 
 */
class ScrollLayoutPageListener implements ScrollLayout.OnPageChangedListener {

	final MainActivity.ScrollPageHelper mainActivityRef;
	
	ScrollLayoutPageListener(MainActivity.ScrollPageHelper mainActivityRef) {
		super();
		this.mainActivityRef = mainActivityRef;
	}

	@Override
	public void onPageChanged(int index) {
		mainActivityRef.onScreenChanged(index);
	}
	
}
