/*
 * Routes the avatar source dialog's choice: item 0 opens the activity's image picker, item 1
 * starts a camera capture, and any other index does nothing.
 */
package com.hr.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;

class AvatarSourceListener implements DialogInterface.OnClickListener {
    final IndustryMyActivity activity;

    AvatarSourceListener(IndustryMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                this.activity.openImagePicker();
                return;
            case 1:
                // The camera writes its photo to this URI instead of returning it, so the URI is
                // kept on the activity for the result of request 17.
                this.activity.cameraUri = this.activity.createImageFileUri();
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", this.activity.cameraUri);
                this.activity.startActivityForResult(intent, 17);
                return;
            default:
                return;
        }
    }
}
