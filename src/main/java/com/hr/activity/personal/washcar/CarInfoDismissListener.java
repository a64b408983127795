/*
 * Dismisses the activity's popup window on click with no null check, so popupWindow must already
 * be set.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class CarInfoDismissListener implements View.OnClickListener {

	private final EditCarInfoActivity activity;

	CarInfoDismissListener(EditCarInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		v.getId();
	}
}
