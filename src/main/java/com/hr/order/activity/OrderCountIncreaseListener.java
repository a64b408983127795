/*
 * Plus button for one row of the current order: raises that item's count by one, stores it back as
 * a string and asks the activity to refresh.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.entity.OrderEntity;

/**
 * ＋按钮事件监听器
 * 
 */
class OrderCountIncreaseListener implements View.OnClickListener {
	final MyNowOrderActivity.OrderListAdapter adapter;
	final int position;
	
	OrderCountIncreaseListener(MyNowOrderActivity.OrderListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		String c_count = ((OrderEntity) adapter.activity.orderEntities.get(position)).getProductmum();
		int count = Integer.parseInt(c_count);
		int _count = count + 1;
		if (_count <= 0) { // 为零，则删除该商品
			adapter.activity.showAlert("确认删除", position);
		} else {
			((OrderEntity) adapter.activity.orderEntities.get(position)).setProductmum(_count + "");
			adapter.activity.sendRefreshMessage();
		}
	}
}
