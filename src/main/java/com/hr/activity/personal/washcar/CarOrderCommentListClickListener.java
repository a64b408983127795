/*
 * Click handler that opens NailArtCommentListActivity for the bound order, passing the whole order
 * object under the "data" extra. Unlike the comment-entry listener, it uses plain startActivity,
 * so no result comes back to the order list.
 */
package com.hr.activity.personal.washcar;

import android.content.Intent;
import android.view.View;

import com.hr.activity.mypersonal.NailArtCommentListActivity;
import com.hr.entity.personaltailor.Order;

class CarOrderCommentListClickListener implements View.OnClickListener {
	final CarOrderActivity.OrderAdapter parent;
	final Order order;

	CarOrderCommentListClickListener(CarOrderActivity.OrderAdapter parent, Order order) {
		this.parent = parent;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.activity, NailArtCommentListActivity.class);
		intent.putExtra("data", order);// 传递进入评论的订单
		parent.activity.startActivity(intent);
	}

}
