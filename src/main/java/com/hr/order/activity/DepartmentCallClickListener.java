/*
 * Shows a confirmation dialog before dialing a department and keeps it in the activity's dialog
 * field, so CallCancelListener and CallConfirmListener can dismiss it.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

class DepartmentCallClickListener implements View.OnClickListener {
	final ComPanyDepartmentDetailActivity activity;

	DepartmentCallClickListener(ComPanyDepartmentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog = AppUtils.createCustomDialog(activity, "", "是否允许拨打电话？", "取消", "拨打",
				new CallCancelListener(this), new CallConfirmListener(this));
	}
}
