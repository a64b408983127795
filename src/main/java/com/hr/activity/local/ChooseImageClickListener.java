/*
 * Opens the image bucket picker from the photo popup of LaunchEventReportsActivity, then closes
 * both the report screen and the popup.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.view.View;

import com.hr.activity.photopicker.ImageBucketChooseActivity;

class ChooseImageClickListener implements View.OnClickListener {
	final LaunchEventReportsActivity.PhotoPopupWindow dialog;
	final LaunchEventReportsActivity activity;
	ChooseImageClickListener(LaunchEventReportsActivity.PhotoPopupWindow photoPopupWindow, LaunchEventReportsActivity launchEventReportsActivity) {
		this.dialog = photoPopupWindow;
		this.activity = launchEventReportsActivity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, ImageBucketChooseActivity.class);
		// Tells the picker how many more images may be added and which page the request came from.
		intent.putExtra("can_add_image_size", activity.getRemainingSlots());
		intent.putExtra("type", activity.pageNumber);
		activity.startActivity(intent);
		activity.finish();
		dialog.dismiss();
	}
}
