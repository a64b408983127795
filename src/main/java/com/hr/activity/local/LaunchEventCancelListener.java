/*
 * Drops a report draft: clears the images and temp files, removes the saved text, URL and activity
 * id, then finishes.
 */
package com.hr.activity.local;

import android.view.View;

import com.hr.util.PrefsUtil;

class LaunchEventCancelListener implements View.OnClickListener {

    final LaunchEventReportsActivity activity;

    LaunchEventCancelListener(LaunchEventReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // selectedImages is static and outlives the activity, so it must be emptied here.
        LaunchEventReportsActivity.selectedImages.clear();
        activity.clearTempImages();
        PrefsUtil.remove("hdcontent");
        PrefsUtil.remove("hdreporturl");
        PrefsUtil.remove("hdactivityid");
        activity.finish();
    }

}
