/*
 * Opens QiangGouActivity with extras "endtime" and "fastId". IndexLoadCallback fills
 * fastSaleEndTime and cityCode from fastbuyMap's endtime and id.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

/**
 * Clicking listener for flash sale button
 * 
 */
class FlashSaleButtonClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	FlashSaleButtonClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("endtime", activity.fastSaleEndTime);
		intent.putExtra("fastId", activity.cityCode);
		intent.setClass(activity, QiangGouActivity.class);
		activity.startActivity(intent);
	}

}
