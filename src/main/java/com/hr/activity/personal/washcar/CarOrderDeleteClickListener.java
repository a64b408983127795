/*
 * Click handler that asks the adapter to delete the bound order by calling cancelOrDeleteOrder
 * with its id and action 1.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

import com.hr.entity.personaltailor.Order;

class CarOrderDeleteClickListener implements View.OnClickListener {
	final CarOrderActivity.OrderAdapter parent;
	final Order order;

	CarOrderDeleteClickListener(CarOrderActivity.OrderAdapter parent, Order order) {
		this.parent = parent;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		parent.cancelOrDeleteOrder(order.getId(), 1);
	}

}
