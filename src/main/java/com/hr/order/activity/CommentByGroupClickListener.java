/*
 * Click listener for one group-buy row that opens the comment screen keyed by that order's group
 * id. It logs the order first and expects a result back in the owning activity.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.entity.OrderGroupBuy;
import com.hr.util.Logger;

class CommentByGroupClickListener implements View.OnClickListener {
	final MyGroupBuyAcitivity.OrderAdapter adapter;
	final OrderGroupBuy order;

	CommentByGroupClickListener(MyGroupBuyAcitivity.OrderAdapter adapter, OrderGroupBuy order) {
		super();
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, AddCommentAcitivity.class);
        intent.putExtra("productid", (new StringBuilder()).append(order.getGroupid()).toString());
        Logger.logTestInfo("MyGroupBuyAcitivity", (new StringBuilder()).append(order.toString()).toString());
        // The product type is a fixed "3" here, the same value the order-id variant sends.
        intent.putExtra("producttype", "3");
        // Request code 200 comes back with the result to the owning activity's onActivityResult.
        adapter.activity.startActivityForResult(intent, 200);
	}
}
