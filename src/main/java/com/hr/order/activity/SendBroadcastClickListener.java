/*
 * Sends a broadcast for TabHostActivity.TAB_CHANGE_ACTION through the hot-buy adapter's activity,
 * with no extras. Any receiver registered for that action reacts.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

/**
 * Clicking listener that broadcasts the tab change action
 */
class SendBroadcastClickListener implements View.OnClickListener {
	final MainActivity.HotBuyAdapter owner;
	
	SendBroadcastClickListener(MainActivity.HotBuyAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(TabHostActivity.TAB_CHANGE_ACTION);
		owner.activity.sendBroadcast(intent);
	}	
}
