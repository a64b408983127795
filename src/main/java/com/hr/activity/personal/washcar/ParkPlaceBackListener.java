/*
 * Finishes the parking place picker when the back view is clicked, returning no result.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class ParkPlaceBackListener implements View.OnClickListener {

	private final EditCarParkPlaceActivity activity;

	ParkPlaceBackListener(EditCarParkPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
