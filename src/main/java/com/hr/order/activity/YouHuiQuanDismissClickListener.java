/*
 * Closes the coupon screen's dialog when the view is tapped, without leaving the screen.
 */
package com.hr.order.activity;

import android.view.View;

class YouHuiQuanDismissClickListener implements View.OnClickListener {
	final YaoYiYaoYouHuiQuanActivity activity;

	YouHuiQuanDismissClickListener(YaoYiYaoYouHuiQuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
