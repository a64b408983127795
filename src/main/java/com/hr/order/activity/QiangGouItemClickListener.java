/*
 * Opens GroupBuyDetailActivity for a tapped flash-sale item. It passes the item's shop id and id
 * as strings, plus a flag saying whether the countdown is still running.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class QiangGouItemClickListener implements AdapterView.OnItemClickListener {

	final  QiangGouActivity   activity;

	QiangGouItemClickListener(QiangGouActivity activity){
		this.activity   =  activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position is shifted down by one before indexing groupBuys, so position 1 maps
		// to item 0.
		int index = position - 1;
		if(activity.groupBuys.size() > 0) {
			Intent intent = new Intent();
			intent.putExtra("shopid", ""+ activity.groupBuys.get(index).getShopid());
			intent.putExtra("buyId", "" + activity.groupBuys.get(index).getId());
			// isqg is true only while more than 1000 ms of the countdown remain.
			intent.putExtra("isqg", activity.timeDiff > 1000 ? true : false);
			intent.setClass(activity.context, GroupBuyDetailActivity.class);
			activity.startActivity(intent);
		}
	}
}
