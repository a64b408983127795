/*
 * Opens GroupBuyDetailActivity for a clicked group buy row, passing that row's shop id and id as
 * extras.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.GroupBuy;

/**
 * @see AdapterView.OnItemClickListener#onItemClick(AdapterView, View, int,
 *      long)
 */
class LianjieGroupItemClickListener implements
		AdapterView.OnItemClickListener {
	final LianjieGroupListActivity lianjieGroupListActivity;

	LianjieGroupItemClickListener(LianjieGroupListActivity act) {
		this.lianjieGroupListActivity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Header rows open nothing; only rows holding a group buy open one.
		if (parent.getAdapter().getItem(position) instanceof GroupBuy) {
			Intent intent = new Intent(lianjieGroupListActivity,
					GroupBuyDetailActivity.class);
			// Concatenating with "" turns both values into strings, so the detail screen receives
			// String extras whatever type the getters return.
			intent.putExtra("shopid",
					"" + ((GroupBuy) parent.getAdapter().getItem(position))
							.getShopid());
			intent.putExtra("buyId",
					"" + ((GroupBuy) parent.getAdapter().getItem(position))
							.getId());
			lianjieGroupListActivity.startActivity(intent);
		}

	}
}
