/*
 * Dismisses CarWashActivity's service popup on a click of the view it is attached to, and does
 * nothing else.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
	final CarWashActivity.ServicePopup popup;
	final CarWashActivity carWashActivity;

	PopupDismissClickListener(CarWashActivity.ServicePopup work,CarWashActivity act) {
		popup = work;
		carWashActivity = act;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
