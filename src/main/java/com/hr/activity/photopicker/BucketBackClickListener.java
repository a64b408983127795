/*
 * Click handler for the album list's back button; it only finishes ImageBucketChooseActivity.
 */
package com.hr.activity.photopicker;

import android.view.View;

class BucketBackClickListener implements View.OnClickListener {
	final ImageBucketChooseActivity activity;

	BucketBackClickListener(ImageBucketChooseActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
	activity.finish();
    }

}
