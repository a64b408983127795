/*
 * Item click listener for the coupon list whose body is empty, so tapping a coupon row does
 * nothing.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
	final MyCouponActivity activity;
	
	CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {	
	}
}
