/*
 * Closes the city list screen when its back control is clicked, by finishing the activity.
 */
package com.hr.order.activity;

import android.view.View;

/**
 * 
 * @ClassName: CityListBackListener
 * @Description: 返回点击事件的监听器
 * 
 */
class CityListBackListener implements View.OnClickListener {

	final CityListActivity activity;

	CityListBackListener(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
