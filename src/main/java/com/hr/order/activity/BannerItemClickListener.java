/*
 * Maps a banner click to one of the shop's top advertisements, stores it as the current
 * advertisement and reports the click through the activity.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class BannerItemClickListener implements AdapterView.OnItemClickListener {
	private final ShopsActivity activity;

	BannerItemClickListener(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 用于广告的点击操作
		int j = position;
		// Positions past the end of the list wrap around. For example, position 7 with 3 ads gives
		// index 1.
		if (position >= activity.topAdvertisements.size()) {
			j = position % activity.topAdvertisements.size();
		}
		activity.advertisement = activity.topAdvertisements.get(j);
		activity.reportAdClick("1", "", activity.advertisement.getIndex());
	}
}
