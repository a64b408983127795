/*
 * Click handler that passes the bound order's id to the adapter's cancelOrDeleteOrder with action
 * 1, which the cancel callback reports as a deletion.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

import com.hr.entity.personaltailor.Order;

class CarOrderDeleteDialogListener implements View.OnClickListener {
	final CarOrderActivity.OrderAdapter parent;
	final Order order;

	CarOrderDeleteDialogListener(CarOrderActivity.OrderAdapter parent, Order order) {
		this.parent = parent;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		parent.cancelOrDeleteOrder(order.getId(), 1);
	}

}
