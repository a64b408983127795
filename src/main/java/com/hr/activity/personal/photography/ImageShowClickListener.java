/*
 * Opens ImageShowActivity for the detail screen's images. The activity's image URLs and their
 * notes are wrapped in a MomentsEntity and put into a Bundle under "MomentsEntity". That Bundle
 * goes into the Intent under "mBundle", the keys the receiver must read.
 */
package com.hr.activity.personal.photography;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hr.order.activity.ImageShowActivity;
import com.hr.entity.MomentsEntity;

class ImageShowClickListener implements View.OnClickListener {

	final PhotographyDetailActivity activity;

	ImageShowClickListener(PhotographyDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle mBundle = new Bundle();
		MomentsEntity entity = new MomentsEntity();
		entity.setImgs(activity.imageUrls);
		entity.setImgNotes(activity.introList);
		mBundle.putSerializable("MomentsEntity", entity);
		intent.putExtra("mBundle", mBundle);
		intent.setClass(activity.context, ImageShowActivity.class);
		activity.startActivity(intent);
	}

}
