/*
 * Closes the result screen that opens for red packet type 0 when the view is tapped.
 */
package com.hr.order.activity;

import android.view.View;

class GuliBackClickListener implements View.OnClickListener {
	final YaoYiYaoGuliActivity activity;

	GuliBackClickListener(YaoYiYaoGuliActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
