/*
 * Clears the stored login values (token, mobile, usertel and login_type), then finishes
 * ReSetUserInfoAcitivity with result code 200 for its caller.
 */
package com.hr.order.activity;

import android.content.DialogInterface;

import com.hr.util.PrefsUtil;

class ResetUserInfoConfirmListener implements DialogInterface.OnClickListener {

	final ReSetUserInfoAcitivity  activity;

	ResetUserInfoConfirmListener(ReSetUserInfoAcitivity activity){
		this.activity =     activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PrefsUtil.remove("token");
		PrefsUtil.remove("mobile");
		PrefsUtil.remove("usertel");
		PrefsUtil.remove("login_type");
		// The result is set before finish, because a result set after the activity finishes does
		// not reach the caller.
		activity.setResult(200);
		activity.finish();
	}
}
