/*
 * When the type dropdown closes, puts a fresh toggle listener on allRadio so the next click can
 * open the dropdown again.
 */
package com.hr.activity.local;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final LocalActivitiesActivity activity;
	PopupDismissListener(LocalActivitiesActivity localActivitiesActivity) {
		this.activity = localActivitiesActivity;
	}

	@Override
	public void onDismiss() {
		activity.allRadio.setOnClickListener(new PopupToggleClickListener(this));
	}
}
