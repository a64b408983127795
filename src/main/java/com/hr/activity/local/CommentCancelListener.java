/*
 * On click, drops the comment draft and closes CommentActivity. It clears the selected images and
 * temporary images, and removes the saved draft text and activity id from preferences.
 */
package com.hr.activity.local;

import android.view.View;

import com.hr.util.PrefsUtil;

class CommentCancelListener implements View.OnClickListener {

    final CommentActivity activity;

    CommentCancelListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedImages.clear();
        activity.clearTempImages();
        PrefsUtil.remove("hdcontent");
        PrefsUtil.remove("hdactivityid");
        activity.finish();
    }
}
