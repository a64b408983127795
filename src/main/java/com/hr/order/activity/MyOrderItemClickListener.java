/*
 * Opens the details screen for a tapped order, passing its orderid as an extra.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.MyOrderEntity;

/**
 * 订单点击事件监听器
 * 
 */
class MyOrderItemClickListener implements AdapterView.OnItemClickListener {
	final MyOrderActivity activity;
	
	MyOrderItemClickListener(MyOrderActivity activity) {
		this.activity = activity;
	}
	
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// The adapter index is one less than the list position, so tapping position 1 reads
		// adapter item 0.
		MyOrderEntity orderEntity = (MyOrderEntity) activity.listAdapter
				.getItem(position-1);
		Intent intent = new Intent();
		intent.putExtra("orderid", orderEntity.orderid);
		intent.setClass(activity, MyOrderDetailsAcitivity.class);
		activity.startActivity(intent);
	}

}
