/*
 * Click handler for an order row that opens OrderAffirmActivity for the bound order. It passes the
 * order id as a string extra under "orderid" and starts the screen from the adapter's owning
 * activity.
 */
package com.hr.activity.personal.washcar;

import android.content.Intent;
import android.view.View;

import com.hr.activity.personal.nailart.OrderAffirmActivity;
import com.hr.entity.personaltailor.Order;

class CarOrderAffirmClickListener implements View.OnClickListener {
	final CarOrderActivity.OrderAdapter parent;
	final Order order;

	CarOrderAffirmClickListener(CarOrderActivity.OrderAdapter parent, Order order) {
		this.parent = parent;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.activity.context, OrderAffirmActivity.class).putExtra("orderid", ""
				+ order.getId());
		parent.activity.startActivity(intent);
	}

}
