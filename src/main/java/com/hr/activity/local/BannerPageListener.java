/*
 * Keeps the banner's dot indicators in step with the gallery selection on
 * LocalActivitiesDetailsActivity.
 */
package com.hr.activity.local;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalmevex.huaibei.R;

class BannerPageListener implements AdapterView.OnItemSelectedListener {
	final LocalActivitiesDetailsActivity activity;
	BannerPageListener(LocalActivitiesDetailsActivity localActivitiesDetailsActivity) {
		activity = localActivitiesDetailsActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Wraps the position into the image count, so position 7 with 3 images gives 1. The dots
		// are looked up by id, so they must carry ids equal to their indexes 0 to n-1.
		int maxPosition = position % activity.imageUrls.length;
		ImageView imageView = ((ImageView) activity.indicatorContainer.findViewById(activity.currentIndex));
		imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_01));
		
		ImageView imageView2 = ((ImageView) activity.indicatorContainer.findViewById(maxPosition));
		imageView2.setImageDrawable(activity.getResources().getDrawable(R.drawable.circle_02));
		// Remembered so the next selection can reset this dot to the unselected drawable.
		activity.currentIndex = maxPosition;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
