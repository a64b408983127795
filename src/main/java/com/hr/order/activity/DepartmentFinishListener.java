/*
 * Closes the department detail activity on click, without setting a result.
 */
package com.hr.order.activity;

import android.view.View;

class DepartmentFinishListener implements View.OnClickListener {
	final ComPanyDepartmentDetailActivity activity;

	DepartmentFinishListener(ComPanyDepartmentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
