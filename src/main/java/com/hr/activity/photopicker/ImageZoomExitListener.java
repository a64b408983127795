/*
 * Exit button handler that returns the current image list, possibly shortened, under dataList with
 * result code 90 and then finishes, the same as the back key.
 */
package com.hr.activity.photopicker;

import android.content.Intent;
import android.view.View;

class ImageZoomExitListener implements View.OnClickListener {
    final ImageZoomActivity activity;

    ImageZoomExitListener(ImageZoomActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent();
	intent.putExtra("dataList", activity.imageList);
	activity.setResult(90, intent);
	activity.finish();
    }
}
