/*
 * Finishes the type-0 result screen on tap, the same action as the back listener.
 */
package com.hr.order.activity;

import android.view.View;

class GuliFinishClickListener implements View.OnClickListener {
	final YaoYiYaoGuliActivity activity;

	GuliFinishClickListener(YaoYiYaoGuliActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
