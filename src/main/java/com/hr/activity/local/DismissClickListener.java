/*
 * Closes the photo popup of LaunchEventReportsActivity when the attached view is clicked, leaving
 * the report screen open.
 */
package com.hr.activity.local;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final LaunchEventReportsActivity.PhotoPopupWindow dialog;
	final LaunchEventReportsActivity activity;
	DismissClickListener(LaunchEventReportsActivity.PhotoPopupWindow photoPopupWindow, LaunchEventReportsActivity launchEventReportsActivity) {
		this.dialog = photoPopupWindow;
		this.activity = launchEventReportsActivity;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}
}
