/*
 * Finishes the ReimburseActivity when the view this listener is attached to is clicked.
 */
package com.hr.order.activity;

import android.view.View;

class ReimburseCloseListener implements View.OnClickListener {

	final ReimburseActivity    activity;

	ReimburseCloseListener(ReimburseActivity   activity){
		this.activity    =    activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
