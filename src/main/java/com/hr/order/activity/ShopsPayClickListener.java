/*
 * Opens the pay screen for the current shop with its name, model, id, discount and index type as
 * extras. shopEntity must already be loaded, since every extra except the id is read from it.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class ShopsPayClickListener implements View.OnClickListener {
	private final ShopsActivity activity;

	ShopsPayClickListener(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 门店支付
		Intent intent = new Intent();
		intent.putExtra("shopname", activity.shopEntity.getShopname());
		intent.putExtra("model", activity.shopEntity.getModel());
		intent.putExtra("shopid", activity.shopId);
		intent.putExtra("discount", activity.shopEntity.getDiscount());
		intent.putExtra("type", activity.shopEntity.getIndextype());
		intent.setClass(activity, ShopPayActivity.class);
		activity.startActivity(intent);
	}
}
