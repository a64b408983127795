/*
 * Click handler that closes the mobile car wash screen by finishing the activity it holds.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

class MobileCarWashCloseListener implements View.OnClickListener {
	final MobileCarWashActivity activity;

	MobileCarWashCloseListener(MobileCarWashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
