/*
 * Stores the current activity id as a string under "hdactivityid" in preferences, then opens
 * LaunchEventReportsActivity, so the id travels through preferences rather than the intent.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.view.View;

import com.hr.util.PrefsUtil;

class ReportClickListener implements View.OnClickListener {
	final DetailsHandler handler;
	ReportClickListener(DetailsHandler detailsHandler) {
		this.handler = detailsHandler;
	}

	@Override
	public void onClick(View v) {
		PrefsUtil.setValue("hdactivityid", ""+handler.activity.activityId);
		Intent intent = new Intent(this.handler.activity, LaunchEventReportsActivity.class);
		this.handler.activity.startActivity(intent);
	}
}
