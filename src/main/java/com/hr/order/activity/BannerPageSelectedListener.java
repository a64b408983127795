/*
 * Keeps the banner's dot indicator in step with the selected page by resetting the previously lit
 * dot and lighting the dot for the new page.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalmevex.huaibei.R;

class BannerPageSelectedListener implements AdapterView.OnItemSelectedListener {
	private final ShopsActivity activity;

	BannerPageSelectedListener(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// With fewer than two ads the dots are left alone, and the modulo below runs only when the
		// list has two or more entries.
		if (activity.topAdvertisements.size() > 1) {
			final int num = position % activity.topAdvertisements.size();
			((ImageView) activity.indicatorLayout.findViewById(activity.retryCount)).setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_01));
			((ImageView) activity.indicatorLayout.findViewById(num)).setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_02));// 把当前点切换为白点
			// retryCount holds the lit dot's index between calls. Indicator views are looked up by
			// ids equal to ad indices, so page 5 of 3 ads lights id 2.
			activity.retryCount = num;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
