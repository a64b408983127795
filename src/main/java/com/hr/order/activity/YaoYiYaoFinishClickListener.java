/*
 * Closes the shake screen when the view this listener is attached to is tapped.
 */
package com.hr.order.activity;

import android.view.View;

class YaoYiYaoFinishClickListener implements View.OnClickListener {
	final YaoYiYaoActivity activity;

	YaoYiYaoFinishClickListener(YaoYiYaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
