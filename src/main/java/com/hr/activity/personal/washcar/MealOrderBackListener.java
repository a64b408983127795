/*
 * Finishes the meal order activity when the back view is clicked, with no result set.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class MealOrderBackListener implements View.OnClickListener {

	private final MealOrderActivity activity;

	MealOrderBackListener(MealOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
