/*
 * Handles a click inside CarWashActivity's service popup: it dismisses the popup, then dials the
 * service phone number taken from the activity's loaded index data.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

import com.hr.util.AppUtils;

class CallPhoneClickListener implements View.OnClickListener {
	final CarWashActivity.ServicePopup popup;
	final CarWashActivity carWashActivity;

	CallPhoneClickListener(CarWashActivity.ServicePopup work,CarWashActivity act) {
		popup = work;
		carWashActivity = act;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		AppUtils.dialPhone(carWashActivity, carWashActivity.indexData.data.getPersonalTailorServicePhone());
	}
}
