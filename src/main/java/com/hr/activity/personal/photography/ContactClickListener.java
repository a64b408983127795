/*
 * Closes the call dialog, then dials the activity's service phone if it is non-empty; otherwise it
 * shows a toast that no contact is set.
 */
package com.hr.activity.personal.photography;

import android.view.View;

import com.hr.util.AppUtils;

class ContactClickListener implements View.OnClickListener {

	final PhotographyActivity activity;

	ContactClickListener(PhotographyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.callDialog.dismiss();
		// 调用拨号功能，联系客服
		if (activity.servicePhone.length() > 0) {
			AppUtils.dialShop(activity, activity.servicePhone, "meijia");
		} else {
			AppUtils.showToast(activity, "联系方式未维护！");
		}
	}
	
}
