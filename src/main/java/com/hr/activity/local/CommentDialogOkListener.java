/*
 * Handles the camera choice in the comment photo popup: it asks CommentActivity to open the
 * camera, then dismisses the popup.
 */
package com.hr.activity.local;

import android.view.View;

class CommentDialogOkListener implements View.OnClickListener {

    final CommentActivity.PhotoPopupWindow dialog;

    final CommentActivity activity;

    CommentDialogOkListener(CommentActivity.PhotoPopupWindow dialog, CommentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCamera();
        dialog.dismiss();
    }
}
