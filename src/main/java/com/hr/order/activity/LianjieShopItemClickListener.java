/*
 * Opens ShopsActivity for the clicked shop row, passing that row's shop id as an extra.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.ShopEntity;

/**
 * @see  AdapterView.OnItemClickListener#onItemClick(AdapterView, View, int, long)
 */
class LianjieShopItemClickListener implements
		AdapterView.OnItemClickListener {
	final LianjieShopListActivity lianjieShopListActivity;

	LianjieShopItemClickListener(LianjieShopListActivity act) {
		this.lianjieShopListActivity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(lianjieShopListActivity,
				ShopsActivity.class);
		// Every clicked position is cast to ShopEntity without a check, so the adapter must return
		// a ShopEntity for every clickable row.
		intent.putExtra("shopid", ((ShopEntity) parent.getAdapter().getItem(
				position)).getShopid());
		lianjieShopListActivity.startActivity(intent);
	}
}
