/*
 * Opens NewShopDetailAcitivity for a clicked row of the shop list, passing the row's product id,
 * isguqing value and shop id as extras.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.NewShopEntity;

/**
 * @see AdapterView.OnItemClickListener#onItemClick(AdapterView, View, int,
 *      long)
 */
class LianJieShopsItemClickListener implements
		AdapterView.OnItemClickListener {
	final LianJieShopsListActivity lianJieShopsListActivity;

	LianJieShopsItemClickListener(LianJieShopsListActivity act) {
		this.lianJieShopsListActivity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions 0 and 1 open nothing; from position 2 on, the adapter item is cast to
		// NewShopEntity without a check, so it must be one.
		if (position > 1) {
			Intent intent = new Intent(lianJieShopsListActivity,
					NewShopDetailAcitivity.class);
			intent.putExtra("productid",
					((NewShopEntity) parent.getAdapter().getItem(position))
							.getProductid());
			intent.putExtra("isguqing",
					((NewShopEntity) parent.getAdapter().getItem(position))
							.getIsguqing());
			intent.putExtra("shopid",
					((NewShopEntity) parent.getAdapter().getItem(position))
							.getShopid());
			lianJieShopsListActivity.startActivity(intent);
		}
	}
}
