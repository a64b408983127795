/*
 * Applies an order-list result on the activity's thread: a page of orders either becomes a new
 * adapter or is appended to the existing one. Every message, whatever its code, ends the
 * refreshing state.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.adapter.OrderListAdapter;
import com.hr.entity.MyOrderEntity;
import com.hr.util.AppUtils;

import java.util.ArrayList;

class MyOrderHandler extends Handler {
	final MyOrderActivity activity;
	
	MyOrderHandler(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:// 实际订单列表
			@SuppressWarnings("unchecked")
			ArrayList<MyOrderEntity> orders = (ArrayList<MyOrderEntity>) msg.obj;
			// A null adapter marks the first page or a refresh, since the refresh listener clears
			// it; after a refresh, page 1 builds a new adapter instead of appending to the old
			// rows.
			if (null == activity.listAdapter) {
				activity.listAdapter = new OrderListAdapter(
						activity, orders);
				activity.orderListView.setAdapter(activity.listAdapter);
			} else {
				for (MyOrderEntity order : orders) {
					activity.listAdapter.addOrder(order);
				}
				activity.listAdapter.notifyDataSetChanged();
			}
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		case 5:// 解析异常
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		case 0:// 无网络
			AppUtils.showToast(activity, "请检查您的网络!");
			break;
		}
		activity.stopRefreshing();
	}
}
