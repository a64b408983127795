/*
 * Click listener that opens the comment screen for one group-buy order, keyed by its order id
 * rather than its group id, and waits for a result on request code 200.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.entity.OrderGroupBuy;

class CommentByOrderClickListener implements View.OnClickListener {
	final MyGroupBuyAcitivity.OrderAdapter adapter;
	final OrderGroupBuy order;

	CommentByOrderClickListener(MyGroupBuyAcitivity.OrderAdapter adapter, OrderGroupBuy order) {
		super();
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, AddCommentAcitivity.class);
        // StringBuilder append turns a null id into the text "null" rather than throwing.
        intent.putExtra("productid", (new StringBuilder()).append(order.getOrderid()).toString());
        intent.putExtra("producttype", "3");
        adapter.activity.startActivityForResult(intent, 200);
	}
}
