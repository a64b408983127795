/*
 * Click listener that closes the AllSortActivity it was built with by calling finish on it when
 * the view is tapped.
 */
package com.hr.order.activity;

import android.view.View;

class CloseAllSortClickListener implements View.OnClickListener {
	final AllSortActivity activity;

	CloseAllSortClickListener(AllSortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
