/*
 * Row click listener for the expired-coupon list, bound to its activity; a tap takes no action.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class MyOverCouponItemClickListener implements AdapterView.OnItemClickListener {
	final MyOverCouponActivity activity;
	
	MyOverCouponItemClickListener(MyOverCouponActivity activity) {
		this.activity = activity;
	}
	
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
	}
}
