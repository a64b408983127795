/*
 * Finishes the company department screen when its back control is clicked, which returns the user
 * to the previous screen.
 */
package com.hr.order.activity;

import android.view.View;

/**
 * 
 * @ClassName: ComPanyDepartmentBackListener 
 * @Description: 返回点击事件的监听器
 */
class ComPanyDepartmentBackListener implements View.OnClickListener {

	final ComPanyDepartmentActivity activity;

	ComPanyDepartmentBackListener(ComPanyDepartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
