/*
 * Closes the result screen that opens for red packet type 1 when the view is tapped.
 */
package com.hr.order.activity;

import android.view.View;

class XianJinFinishClickListener implements View.OnClickListener {
	final YaoYiYaoXianJinActivity activity;

	XianJinFinishClickListener(YaoYiYaoXianJinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
