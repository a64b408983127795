/*
 * Done button handler that sends the selected images on as an ArrayList under image_list to the
 * screen that matches type: 0 goes to the comment screen, 1 to the event report and 2 to the
 * nail-art comment. For type 3 or any other value it does nothing, and the picker stays open.
 */
package com.hr.activity.photopicker;

import android.content.Intent;
import android.view.View;

import com.hr.activity.local.CommentActivity;
import com.hr.activity.local.LaunchEventReportsActivity;
import com.hr.activity.mypersonal.NailArtCommentActivity;

import java.util.ArrayList;

class ImageChooseDoneListener implements View.OnClickListener {
    final ImageChooseActivity activity;

    ImageChooseDoneListener(ImageChooseActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {

	if (activity.type == 0) {
	    Intent intent = new Intent(activity, CommentActivity.class);
	    // values() is copied into a new ArrayList so the extra is a list; the picker then
	    // finishes, so pressing back skips it.
	    intent.putExtra("image_list", new ArrayList<>(activity.selectedImages.values()));
	    activity.startActivity(intent);
	    activity.finish();
	} else if (activity.type == 1) {
	    Intent intent = new Intent(activity, LaunchEventReportsActivity.class);
	    intent.putExtra("image_list", new ArrayList<>(activity.selectedImages.values()));
	    activity.startActivity(intent);
	    activity.finish();
	} else if (activity.type == 2) {
	    Intent intent = new Intent(activity, NailArtCommentActivity.class);
	    intent.putExtra("image_list", new ArrayList<>(activity.selectedImages.values()));
	    activity.startActivity(intent);
	    activity.finish();
	} else if (activity.type == 3) {

	}
    }
}
