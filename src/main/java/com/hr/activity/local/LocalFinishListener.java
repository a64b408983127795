/*
 * Closes LocalActivitiesActivity when the attached view is clicked.
 */
package com.hr.activity.local;

import android.view.View;

class LocalFinishListener implements View.OnClickListener {
	final LocalActivitiesActivity activity;
	LocalFinishListener(LocalActivitiesActivity localActivitiesActivity) {
		this.activity = localActivitiesActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
