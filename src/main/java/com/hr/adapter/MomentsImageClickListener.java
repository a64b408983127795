/*
 * Starts ImageShowActivity for an ImageGridAdapter's images. The adapter's URL and note lists go
 * into a new MomentsEntity, which is put in a Bundle under "MomentsEntity", and the Bundle is
 * added to the intent as "mBundle".
 */
package com.hr.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hr.order.activity.ImageShowActivity;
import com.hr.entity.MomentsEntity;

class MomentsImageClickListener implements View.OnClickListener {
	final ImageGridAdapter adapter;
	
	MomentsImageClickListener(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		Bundle mBundle = new Bundle();
		MomentsEntity item = new MomentsEntity();
		item.setImgs(adapter.imageUrls);
		item.setImgNotes(adapter.imageNotes);
		mBundle.putSerializable("MomentsEntity", item);
		intent.putExtra("mBundle", mBundle);
		intent.setClass(adapter.activity, ImageShowActivity.class);
		adapter.activity.startActivity(intent);
	}
}
