/*
 * Finishes the meal list activity when the back view is clicked, with no result set.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class ExtraValueMealBackListener implements View.OnClickListener {

	private final ExtraValueMealActivity activity;

	ExtraValueMealBackListener(ExtraValueMealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
