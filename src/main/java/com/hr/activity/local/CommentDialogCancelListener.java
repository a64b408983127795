/*
 * Closes the photo popup when its cancel control is clicked, leaving the comment screen and its
 * selected images unchanged.
 */
package com.hr.activity.local;

import android.view.View;

class CommentDialogCancelListener implements View.OnClickListener {

    final CommentActivity.PhotoPopupWindow dialog;

    final CommentActivity activity;

    CommentDialogCancelListener(CommentActivity.PhotoPopupWindow dialog, CommentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
