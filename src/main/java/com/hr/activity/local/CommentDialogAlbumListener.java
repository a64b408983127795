/*
 * Handles the album choice in the photo popup. It opens ImageBucketChooseActivity with the number
 * of images that may still be added, then finishes CommentActivity and dismisses the popup.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.view.View;

import com.hr.activity.photopicker.ImageBucketChooseActivity;

class CommentDialogAlbumListener implements View.OnClickListener {

    final CommentActivity.PhotoPopupWindow dialog;

    final CommentActivity activity;

    CommentDialogAlbumListener(CommentActivity.PhotoPopupWindow dialog, CommentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ImageBucketChooseActivity.class);
        intent.putExtra("can_add_image_size", activity.getRemainingCount());
        activity.startActivity(intent);
        // The draft text was already saved to preferences by the image click listener before the
        // popup opened.
        activity.finish();
        dialog.dismiss();
    }

}
