/*
 * Finishes the collected-meal list activity when the back view is clicked, with no result set.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class ExtraValueMealCollectBackListener implements View.OnClickListener {

	private final ExtraValueMealCollectActivity activity;

	ExtraValueMealCollectBackListener(ExtraValueMealCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
