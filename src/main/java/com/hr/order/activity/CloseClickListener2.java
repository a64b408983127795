/*
 * Closes the map screen by finishing MapActivity on click.
 */
package com.hr.order.activity;

import android.view.View;

/**
 * Clicking listener for close button
 * 
 */
class CloseClickListener2 implements View.OnClickListener {
	final MapActivity activity;

	CloseClickListener2(MapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
