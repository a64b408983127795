/*
 * Opens the shop activities screen for the current shop. It passes an empty title, shopId and the
 * activity's itemList as the "data" extra.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class ShopActivityClickListener implements View.OnClickListener {
	private final ShopsActivity activity;

	ShopActivityClickListener(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 门店活动
		Intent intent = new Intent();
		intent.putExtra("titlename", "");
		intent.putExtra("shopid", activity.shopId);
		// 将数据传入活动list中
		intent.putExtra("data", activity.itemList);
		intent.setClass(activity.context, ShopHuoDongActivity.class);
		activity.startActivity(intent);
	}
}
