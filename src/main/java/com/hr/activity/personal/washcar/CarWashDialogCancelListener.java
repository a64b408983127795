/*
 * Click handler that dismisses the activity's service popup; the switch on the view id has only a
 * default branch, so every id just returns.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class CarWashDialogCancelListener implements View.OnClickListener {

    final CarWashActivity activity;

    CarWashDialogCancelListener(CarWashActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	activity.servicePopup.dismiss();
	switch (view.getId()) {
	default:
	    return;
	}
    }
}
