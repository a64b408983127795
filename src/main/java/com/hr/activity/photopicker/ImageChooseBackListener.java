/*
 * Back button handler for the image grid; it only finishes ImageChooseActivity and sets no result.
 */
package com.hr.activity.photopicker;

import android.view.View;

class ImageChooseBackListener implements View.OnClickListener {
	final ImageChooseActivity activity;

	ImageChooseBackListener(ImageChooseActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
	activity.finish();
    }

}
