/*
 * Handles taps on the comment image grid. It first saves the draft text to preferences, because
 * either branch may leave the screen. The cell whose position equals the image count, just after
 * the last image, hides the keyboard and opens the photo popup. Any other cell opens
 * ImageZoomActivity with the selected image list and that position, and waits for a result under
 * request code 90.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.activity.photopicker.ImageZoomActivity;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

import java.io.Serializable;

class CommentImageClickListener implements AdapterView.OnItemClickListener {

    final CommentActivity activity;

    CommentImageClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        PrefsUtil.put("hdcontent", activity.contentEdit.getText().toString());
        if (position == activity.getImageCount()) {
            AppUtils.hideKeyboard(activity);
            activity.new PhotoPopupWindow(activity, activity.gridView);
        } else {
            Intent intent = new Intent(activity, ImageZoomActivity.class);
            intent.putExtra("image_list",
                    (Serializable) activity.selectedImages);
            intent.putExtra("current_img_position", position);
            activity.startActivityForResult(intent, 90);
        }
    }

}
