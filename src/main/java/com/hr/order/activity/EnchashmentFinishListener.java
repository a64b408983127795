/*
 * Closes the withdrawal activity when clicked; no result is set here.
 */
package com.hr.order.activity;

import android.view.View;

class EnchashmentFinishListener implements View.OnClickListener {
	final EnchashmentActivity activity;

	EnchashmentFinishListener(EnchashmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
