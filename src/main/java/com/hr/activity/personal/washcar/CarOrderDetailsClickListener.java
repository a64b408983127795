/*
 * Click handler that starts the adapter's startWeixinPay with the second entry of the order's
 * details list, cast to PtOrderDetails. The size check keeps get(1) in range, so with one entry or
 * none the click does nothing.
 */
package com.hr.activity.personal.washcar;

import android.view.View;

import com.hr.entity.personaltailor.Order;
import com.hr.entity.personaltailor.po.PtOrderDetails;

class CarOrderDetailsClickListener implements View.OnClickListener {
	final CarOrderActivity.OrderAdapter parent;
	final Order order;

	CarOrderDetailsClickListener(CarOrderActivity.OrderAdapter parent, Order order) {
		this.parent = parent;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if (order.getDetailsList().size() > 1) {
			parent.startWeixinPay((PtOrderDetails) order.getDetailsList().get(1));
		}
	}

}
