/*
 * Confirm button of the department call dialog: it dismisses the dialog, then dials the
 * department's phone, or toasts that there is no phone when the phone string is empty.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

class CallConfirmListener implements View.OnClickListener {
	final DepartmentCallClickListener parent;

	CallConfirmListener(DepartmentCallClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.dialog.dismiss();
		if (!parent.activity.department.getPhone().equals("")) {
			AppUtils.dialPhone(parent.activity.context, parent.activity.department.getPhone()); // 拨打电话
		} else {
			AppUtils.showToast(parent.activity.context, "暂无电话");
		}
	}
}
