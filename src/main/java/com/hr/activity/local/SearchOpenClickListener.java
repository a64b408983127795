/*
 * Opens SearchActivity from LocalActivitiesActivity with no extras, without finishing the current
 * screen.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.view.View;

class SearchOpenClickListener implements View.OnClickListener {
	final LocalActivitiesActivity activity;
	SearchOpenClickListener(LocalActivitiesActivity localActivitiesActivity) {
		this.activity = localActivitiesActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SearchActivity.class);
		activity.startActivity(intent);
	}
}
