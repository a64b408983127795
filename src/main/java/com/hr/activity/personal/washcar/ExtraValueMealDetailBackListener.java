/*
 * Closes the meal detail screen, first setting result code 200 for the activity that opened it.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class ExtraValueMealDetailBackListener implements View.OnClickListener {

	private final ExtraValueMealDetailActivity activity;

	ExtraValueMealDetailBackListener(ExtraValueMealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(200);
		activity.finish();
	}
}
