/*
 * Minus button for one row of the current order: lowers that item's count by one and asks for a
 * redraw, or asks to confirm deletion when the count would reach zero.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.entity.OrderEntity;

/**
 * -按钮事件监听器
 * 
 */
class OrderCountDecreaseListener implements View.OnClickListener {
	final MyNowOrderActivity.OrderListAdapter adapter;
	final int position;
	
	OrderCountDecreaseListener(MyNowOrderActivity.OrderListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		String c_count = ((OrderEntity) adapter.activity.orderEntities.get(position)).getProductmum();
		int count = Integer.parseInt(c_count);
		int _count = count - 1;
		// For example, a count of "1" gives 0, so a confirm-delete alert for this position is
		// shown instead of a decrement.
		if (_count <= 0) { // 为零，则删除该商品
			adapter.activity.showAlert("确认删除", position);
		} else {
			((OrderEntity) adapter.activity.orderEntities.get(position)).setProductmum(_count + "");
			adapter.activity.sendRefreshMessage();
		}
	}
}
