/*
 * Closes the activity's popup window when clicked.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class CarInfoDialogDismissListener implements View.OnClickListener {

	private final EditCarInfoActivity activity;

	CarInfoDialogDismissListener(EditCarInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A click with no popup, or with one already closed, does nothing.
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
	}
}
