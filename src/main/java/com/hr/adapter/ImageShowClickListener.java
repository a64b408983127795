/*
 * Opens ImageShowActivity with every image path and note of a MovieAdapter, read from the
 * adapter's fields when the click happens. The clicked view itself is not consulted. The lists
 * travel in a MomentsEntity, which is serialized into a Bundle under "MomentsEntity"; that Bundle
 * goes into the Intent under "mBundle".
 */
package com.hr.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hr.order.activity.ImageShowActivity;
import com.hr.entity.MomentsEntity;

class ImageShowClickListener implements View.OnClickListener {
    final MovieAdapter adapter;
    
    ImageShowClickListener(MovieAdapter a) {
      adapter = a;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle mBundle = new Bundle();
		MomentsEntity signs = new MomentsEntity();
		signs.setImgs(adapter.paths);
		signs.setImgNotes(adapter.notes);

	    mBundle.putSerializable("MomentsEntity", signs);
	    intent.putExtra("mBundle", mBundle);
		intent.setClass(adapter.context, ImageShowActivity.class);
		adapter.context.startActivity(intent);
	}
	  
  }
