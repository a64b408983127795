/*
 * Handles a tap on an album. It marks the album as the only selected bucket, then opens
 * ImageChooseActivity with that album's images, its name, the image allowance and the caller's
 * type. Finally it finishes, so pressing back does not return to the album list.
 */
package com.hr.activity.photopicker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class BucketItemClickListener implements AdapterView.OnItemClickListener {

	final ImageBucketChooseActivity activity;

	BucketItemClickListener(ImageBucketChooseActivity activity) {
		this.activity = activity;
	}
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	activity.selectBucket(position);
	Intent intent = new Intent(activity, 
		ImageChooseActivity.class);
	intent.putExtra("image_list", (Serializable) activity.buckets.get(position).images);
	intent.putExtra("buck_name", activity.buckets.get(position).name);
	intent.putExtra("can_add_image_size", activity.maxImageCount);
	intent.putExtra("type", activity.type);
	activity.startActivity(intent);
	activity.finish();
    }
}
