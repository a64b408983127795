/*
 * Finishes the result screen that opens for red packet type 2 when the view is tapped.
 */
package com.hr.order.activity;

import android.view.View;

class YouHuiQuanFinishClickListener implements View.OnClickListener {
	final YaoYiYaoYouHuiQuanActivity activity;

	YouHuiQuanFinishClickListener(YaoYiYaoYouHuiQuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
