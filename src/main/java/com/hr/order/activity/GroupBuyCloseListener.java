/*
 * Click listener that finishes GroupBuyActivity, closing the screen whatever view was clicked.
 */
package com.hr.order.activity;

import android.view.View;

class GroupBuyCloseListener implements View.OnClickListener {
	final GroupBuyActivity activity;
	GroupBuyCloseListener(GroupBuyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
