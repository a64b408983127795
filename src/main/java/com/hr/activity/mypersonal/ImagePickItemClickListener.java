/*
 * Handles taps in the comment screen's image grid: the cell just after the last picked image opens
 * the image-pick popup, and any other cell opens a zoom view of the picked images.
 */
package com.hr.activity.mypersonal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.activity.photopicker.ImageZoomActivity;
import com.hr.util.AppUtils;

import java.io.Serializable;

class ImagePickItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    ImagePickItemClickListener(NailArtCommentActivity activity) {
        super();
        this.activity = activity;
    }

    final NailArtCommentActivity activity;

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The comment state is saved first, before the popup or another activity takes over the
        // screen.
        activity.saveCommentState();
        // With 3 images picked, positions 0 to 2 show images and position 3 is the add cell.
        if (position == activity.getImageCount()) {
            AppUtils.hideKeyboard(activity);
            activity.new ImagePickPopup(activity, activity.imageGrid);
        } else {
            Intent intent = new Intent(activity, ImageZoomActivity.class);
            intent.putExtra("image_list", (Serializable) activity.selectedImages);
            intent.putExtra("current_img_position", position);
            // Request code 90 identifies the zoom screen when its result comes back.
            activity.startActivityForResult(intent, 90);
        }
    }
}
