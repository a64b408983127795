/*
 * Click handler that closes the car order screen by finishing the activity it holds.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class CarOrderCloseListener implements View.OnClickListener {
	final CarOrderActivity activity;

	CarOrderCloseListener(CarOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
