/*
 * Click listener that starts ShopsSearchActivity from GroupBuyActivity through an explicit intent
 * that carries no extras.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class GroupBuyShopsSearchClickListener implements View.OnClickListener {
	final GroupBuyActivity activity;
	GroupBuyShopsSearchClickListener(GroupBuyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ShopsSearchActivity.class);
		activity.startActivity(intent);
	}
}
