/*
 * The cancel-button listener for ReSetUserInfoAcitivity. Its onClick body is empty, so choosing it
 * changes no state.
 */
package com.hr.order.activity;

import android.content.DialogInterface;

class ResetUserInfoCancelListener implements DialogInterface.OnClickListener {

	final ReSetUserInfoAcitivity activity;

	ResetUserInfoCancelListener(ReSetUserInfoAcitivity  activity){
		this.activity =    activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
