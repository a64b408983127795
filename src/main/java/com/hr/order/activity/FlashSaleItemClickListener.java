/*
 * Opens the same flash-sale screen as the flash-sale button for any tapped item. position is
 * ignored, and the extras are fastSaleEndTime as "endtime" and cityCode, holding fastbuyMap's id,
 * as "fastId".
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Clicking listener for fast sale item
 * 
 */
class FlashSaleItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	
	FlashSaleItemClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("endtime", activity.fastSaleEndTime);
		intent.putExtra("fastId", activity.cityCode);
		intent.setClass(activity.context, QiangGouActivity.class);
		activity.startActivity(intent);
	}

}
