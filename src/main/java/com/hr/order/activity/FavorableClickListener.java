/*
 * Opens FavorableActivity for the current shop by passing MyNowOrderActivity's shopId as the
 * shopid extra. It behaves the same as ShopFavorableClickListener.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class FavorableClickListener implements View.OnClickListener {
	
	final MyNowOrderActivity activity;
	
	FavorableClickListener(MyNowOrderActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, FavorableActivity.class);
		intent.putExtra("shopid", activity.shopId);
        activity.startActivity(intent);
	}
}
