/*
 * Opens the payment selection screen for one group-buy order. Nothing happens when the order has
 * no id or the activity's list view is null.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.entity.OrderGroupBuy;

class PayClickListener implements View.OnClickListener {
	final MyGroupBuyAcitivity.OrderAdapter adapter;
	final OrderGroupBuy order;
			
	PayClickListener(MyGroupBuyAcitivity.OrderAdapter adapter, OrderGroupBuy order) {
		super();
		this.adapter = adapter;
		this.order = order;
	}
			
    @Override
    public void onClick(View view) {
        if (adapter.activity.groupListView != null && order.getOrderid() != null) {
            Intent intent = new Intent();
            // The order id is turned into text before it goes into the orderid extra.
            intent.putExtra("orderid", (new StringBuilder()).append(order.getOrderid()).toString());
            intent.setClass(adapter.activity, SelectPaymentActivity.class);
            adapter.activity.startActivity(intent);
        }
    }
}
