/*
 * Opens the favourable-offers screen for the current shop and passes the activity's shopId as the
 * "shopid" extra.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class FavorableClickListener2 implements View.OnClickListener {
	private final ShopsActivity activity;

	FavorableClickListener2(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 门店优惠
		Intent intent = new Intent();
		// activity.context is the Intent's source, while the activity itself starts it.
		intent.setClass(activity.context, FavorableActivity.class);
		intent.putExtra("shopid", activity.shopId);
		activity.startActivity(intent);
	}
}
