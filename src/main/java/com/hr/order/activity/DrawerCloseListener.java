/*
 * When the shake screen's sliding drawer closes, this listener sets the drawer handle's background
 * back to the up-arrow image.
 */
package com.hr.order.activity;

import android.widget.SlidingDrawer;

import com.jalmevex.huaibei.R;

class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
	final YaoYiYaoActivity activity;

	DrawerCloseListener(YaoYiYaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawerClosed() {
		// Reads handleButton straight from the activity, so that field must be set before the
		// drawer can close.
		activity.handleButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shake_report_dragger_up));
	}

}
