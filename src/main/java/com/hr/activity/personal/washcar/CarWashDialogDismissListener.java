/*
 * Click handler that only dismisses the activity's service dialog and leaves the popup and all
 * other state untouched.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class CarWashDialogDismissListener implements View.OnClickListener {

    final CarWashActivity activity;

    CarWashDialogDismissListener(CarWashActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	activity.serviceDialog.dismiss();
    }
}
