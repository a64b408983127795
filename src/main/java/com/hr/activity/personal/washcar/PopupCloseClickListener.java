/*
 * Closes EditCarInfoActivity's popup on click; the null and isShowing checks make a click do
 * nothing when no popup is open.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {
	final EditCarInfoActivity activity;

	PopupCloseClickListener(EditCarInfoActivity work) {
		activity = work;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
	}
}
