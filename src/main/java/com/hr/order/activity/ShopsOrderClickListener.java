/*
 * Opens the ordering screen for the current shop. It passes shopId and the shop entity's model,
 * with islianjie set to false.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class ShopsOrderClickListener implements View.OnClickListener {
	private final ShopsActivity activity;

	ShopsOrderClickListener(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("shopid", activity.shopId);
		intent.putExtra("model", activity.shopEntity.getModel());
		intent.putExtra("islianjie", false);
		intent.setClass(activity, ShopOrderActivity.class);
		activity.startActivity(intent);
	}
}
