/*
 * Row click listener for the order details list, bound to its activity; a tap on a row takes no
 * action.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 订单点击事件监听器
 * 
 */
class MyOrderDetailsItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyOrderDetailsAcitivity activity;
	
	MyOrderDetailsItemClickListener(MyOrderDetailsAcitivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}
}
