/*
 * Click listener that finishes FuWenBenActivity, closing the screen whatever view was clicked.
 */
package com.hr.order.activity;

import android.view.View;

class FuWenBenCloseListener implements View.OnClickListener {
	final FuWenBenActivity activity;
	FuWenBenCloseListener(FuWenBenActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
