/*
 * Closes the owning activity's call dialog on click; callDialog must already be set, as
 * showContactDialog does.
 */
package com.hr.activity.personal;

import android.view.View;

/**
 * 取消拨打电话,关闭dialog
 */
class DismissDialogClickListener implements View.OnClickListener {
	final IndustryMyActivity activity;
	DismissDialogClickListener(IndustryMyActivity a){
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.callDialog.dismiss();
	}

}
