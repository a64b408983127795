/*
 * Finishes the car-info editing activity when the back view is clicked, without setting any
 * result.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class CarInfoBackListener implements View.OnClickListener {

	private final EditCarInfoActivity activity;

	CarInfoBackListener(EditCarInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
