/*
 * Check-change handler that recalculates the price through updatePrice whenever its toggle
 * changes, whether it becomes checked or unchecked.
 */
package com.hr.activity.personal.washcar;

import android.widget.CompoundButton;

class MobileCarWashCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final MobileCarWashActivity activity;

	MobileCarWashCheckedListener(MobileCarWashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.updatePrice();
		} else {
			activity.updatePrice();
		}
	}

}
