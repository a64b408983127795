/*
 * Dismisses the call-confirmation dialog that DepartmentCallClickListener stored in the activity's
 * dialog field; no call is placed.
 */
package com.hr.order.activity;

import android.view.View;

class CallCancelListener implements View.OnClickListener {
	final DepartmentCallClickListener parent;

	CallCancelListener(DepartmentCallClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.dialog.dismiss();
	}
}
