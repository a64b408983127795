/*
 * Toggles the type dropdown of LocalActivitiesActivity, dismissing it if it is showing and
 * otherwise opening it anchored below the clicked view.
 */
package com.hr.activity.local;

import android.view.View;

class PopupToggleClickListener implements View.OnClickListener {
	final PopupDismissListener listener;
	PopupToggleClickListener(PopupDismissListener popupDismissListener) {
		this.listener = popupDismissListener;
	}

	@Override
	public void onClick(View v) {
		if (listener.activity.dropdownWindow.isShowing()) {
			listener.activity.dropdownWindow.dismiss();
		} else {
			listener.activity.dropdownWindow.showAsDropDown(v);
		}
	}
}
