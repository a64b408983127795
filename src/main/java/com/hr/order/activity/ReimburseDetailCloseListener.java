/*
 * Finishes the ReimburseDetailActivity when the view this listener is attached to is clicked.
 */
package com.hr.order.activity;

import android.view.View;

class ReimburseDetailCloseListener implements View.OnClickListener {

	final ReimburseDetailActivity activity;

	ReimburseDetailCloseListener(ReimburseDetailActivity  activity){
		this.activity    =  activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
