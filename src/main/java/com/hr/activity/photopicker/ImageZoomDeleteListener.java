package com.hr.activity.photopicker;

import android.content.Intent;
import android.view.View;

class ImageZoomDeleteListener implements View.OnClickListener {
    final ImageZoomActivity activity;

    ImageZoomDeleteListener(ImageZoomActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	// Deleting the last image clears the list and closes with the emptied list as result 90.
	if (activity.imageList.size() == 1) {
	    activity.clearImages();
	    activity.setResult(90, new Intent().putExtra("dataList", activity.imageList));
	    activity.finish();
	} else {
	    // Removes from both lists at the same index so they stay aligned, then refreshes the
	    // adapter.
	    activity.removeImage(activity.currentPosition);
	    activity.viewPager.removeAllViews();
	    activity.pagerAdapter.removeImageView(activity.currentPosition);
	    activity.pagerAdapter.notifyDataSetChanged();
	}
    }

}
