/*
 * Receives taps on MyNowOrderActivity's order list. The method body is empty, so a tap leaves the
 * order unchanged.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class NowOrderItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyNowOrderActivity activity;
	
	NowOrderItemClickListener(MyNowOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
