/*
 * Toggles the car editing screen, using the cancel text's own label as the mode flag.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class CarInfoEditToggleListener implements View.OnClickListener {

	private final EditCarInfoActivity activity;

	CarInfoEditToggleListener(EditCarInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// If the label already reads 取消, this only closes any showing popup; otherwise it switches
		// to the list view, sets the label and shows the brands.
		if (activity.cancelText.getText().toString().equals("取消")) {
			if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
				activity.popupWindow.dismiss();
			}
		} else {
			activity.carListLayout.setVisibility(View.VISIBLE);
			activity.carLayout.setVisibility(View.GONE);
			activity.cancelText.setText("取消");
			activity.showBrandList();
		}
	}
}
