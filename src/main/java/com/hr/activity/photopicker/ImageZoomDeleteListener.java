/*
 * Deletes the current image. When it is the only one, the list is emptied and the screen finishes
 * without setting a result. Otherwise the image and its view are removed at currentPosition, and
 * the pager is rebuilt.
 */
package com.hr.activity.photopicker;

import android.view.View;

class ImageZoomDeleteListener implements View.OnClickListener {
    final ImageZoomActivity activity;

    ImageZoomDeleteListener(ImageZoomActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	if (activity.imageList.size() == 1) {
	    activity.clearImages();
	    activity.finish();
	} else {
	    activity.removeImage(activity.currentPosition);
	    activity.viewPager.removeAllViews();
	    activity.pagerAdapter.removeImageView(activity.currentPosition);
	    activity.pagerAdapter.notifyDataSetChanged();
	}
    }

}
