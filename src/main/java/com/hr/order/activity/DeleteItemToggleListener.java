/*
 * Flips the delete mark on one group-buy order and asks the adapter to redraw, so the row shows
 * the new flag.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.entity.OrderGroupBuy;

class DeleteItemToggleListener implements View.OnClickListener {
	final MyGroupBuyAcitivity.OrderAdapter adapter;
	final OrderGroupBuy order;

	DeleteItemToggleListener(MyGroupBuyAcitivity.OrderAdapter adapter, OrderGroupBuy order) {
		super();
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		if (order.isIsdelete())
			order.setIsdelete(false);
		else
			order.setIsdelete(true);
		// notifyDataSetChanged redraws every row; the flag itself lives on the order object.
		adapter.notifyDataSetChanged();
	}
}
