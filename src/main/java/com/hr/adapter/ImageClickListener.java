package com.hr.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hr.order.activity.ImageShowActivity;
import com.hr.entity.MomentsEntity;

/**
 * Handles a tap on an image by opening ImageShowActivity with the adapter's complete image and
 * caption lists. The lists travel in a MomentsEntity, stored as a serializable "MomentsEntity"
 * entry inside a bundle put under "mBundle". Which image was tapped is not passed.
 */
class ImageClickListener implements View.OnClickListener{
		
	final ImageTextAdapter adapter;
	
	ImageClickListener(ImageTextAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		MomentsEntity item = new MomentsEntity();
		item.setImgs(adapter.images);
		item.setImgNotes(adapter.texts);
		// The receiving activity must read the same "mBundle" and "MomentsEntity" keys.
		bundle.putSerializable("MomentsEntity", item);
		intent.putExtra("mBundle", bundle);
		intent.setClass(adapter.activity, ImageShowActivity.class);
		adapter.activity.startActivity(intent);
	}
}
