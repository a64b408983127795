/*
 * Click handler that opens NailArtCommentActivity with the whole bound order as the "data" extra.
 * It uses startActivityForResult with request code 0, so any result returns to the owning
 * activity's onActivityResult.
 */
package com.hr.activity.personal.washcar;

import android.content.Intent;
import android.view.View;

import com.hr.activity.mypersonal.NailArtCommentActivity;
import com.hr.entity.personaltailor.Order;

class CarOrderCommentClickListener implements View.OnClickListener {
	final CarOrderActivity.OrderAdapter parent;
	final Order order;

	CarOrderCommentClickListener(CarOrderActivity.OrderAdapter parent, Order order) {
		this.parent = parent;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.activity, NailArtCommentActivity.class);
		intent.putExtra("data", order);// 传递进入评论的订单
		parent.activity.startActivityForResult(intent, 0);
	}

}
