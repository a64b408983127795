/*
 * Dialog button handler that carries an order id and an action fixed when it was built. It
 * forwards both to the adapter's cancelOrDeleteOrder and ignores the which argument.
 */
package com.hr.activity.personal.washcar;

import android.content.DialogInterface;

class CarOrderDeleteConfirmListener implements DialogInterface.OnClickListener {
	final CarOrderActivity.OrderAdapter parent;
	final Integer orderId;
	final int action;

	CarOrderDeleteConfirmListener(CarOrderActivity.OrderAdapter parent, Integer orderId, int action) {
		this.parent = parent;
		this.orderId = orderId;
		this.action = action;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.cancelOrDeleteOrder(orderId, action);
	}

}
