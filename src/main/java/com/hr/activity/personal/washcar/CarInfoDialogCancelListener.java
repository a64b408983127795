/*
 * Handles the dialog's cancel button by doing nothing, so the car list and database stay
 * unchanged.
 */
package com.hr.activity.personal.washcar;

import android.content.DialogInterface;

class CarInfoDialogCancelListener implements DialogInterface.OnClickListener {

	private final EditCarInfoActivity activity;

	CarInfoDialogCancelListener(EditCarInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
