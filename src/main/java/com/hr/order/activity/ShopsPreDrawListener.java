/*
 * Runs the shop screen's layout calculation once, on the first pre-draw after shopLayout is
 * measured, and lets every draw proceed.
 */
package com.hr.order.activity;

import android.util.Log;
import android.view.ViewTreeObserver;

class ShopsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	private final ShopsActivity activity;

	ShopsPreDrawListener(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		// isPreviewMode works as a done flag. The listener stays registered, so later passes skip
		// the work.
		if (!activity.isPreviewMode) {
			final int nHight = activity.shopLayout.getMeasuredHeight();
			Log.i(activity.logTag, nHight + "****");
			activity.calculateLayout(nHight);
			activity.isPreviewMode = true;
		}
		return true;
	}
}
