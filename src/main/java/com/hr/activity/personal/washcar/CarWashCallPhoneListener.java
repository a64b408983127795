/*
 * Click handler that closes the activity's service dialog and then dials the tailor service phone
 * number taken from the loaded index data.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

import com.hr.util.AppUtils;

class CarWashCallPhoneListener implements View.OnClickListener {
    final CarWashActivity activity;

    CarWashCallPhoneListener(CarWashActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	activity.serviceDialog.dismiss();
	AppUtils.dialPhone(activity, activity.indexData.data.getPersonalTailorServicePhone());
    }
}
