/*
 * Handles taps on the report image grid after saving the draft text and URL to preferences. The
 * cell whose position equals the image count, just after the last image, hides the keyboard and
 * opens the photo popup. Any other cell opens ImageZoomActivity on the static selected-image list
 * at that position. Unlike the comment screen, the zoom view is started without waiting for a
 * result.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.activity.photopicker.ImageZoomActivity;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

import java.io.Serializable;

class LaunchEventImageClickListener implements AdapterView.OnItemClickListener {

    final LaunchEventReportsActivity activity;

    LaunchEventImageClickListener(LaunchEventReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        PrefsUtil.put("hdcontent", activity.contentEdit.getText().toString());
        PrefsUtil.put("hdreporturl", activity.urlEdit.getText().toString());
        if (position == activity.getImageCount()) {
            AppUtils.hideKeyboard(activity);
            activity.new PhotoPopupWindow(activity, activity.imageGrid);
        } else {
            Intent intent = new Intent(activity, ImageZoomActivity.class);
            intent.putExtra("image_list",
                    (Serializable) LaunchEventReportsActivity.selectedImages);
            intent.putExtra("current_img_position", position);
            activity.startActivity(intent);
        }

    }

}
