/*
 * Highlights the sort tab, then opens GroupBuyActivity's filter popup with type 1, passing
 * topLineText and the view given at construction.
 */
package com.hr.order.activity;

import android.view.View;

class GroupBuyFilterClickListener implements View.OnClickListener {
	final GroupBuyActivity activity;
	final View view;
	GroupBuyFilterClickListener(GroupBuyActivity activity,View view){
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		activity.highlightSortTab();
		activity.showFilterPopup(activity.topLineText, view, 1);
		
	}
}
