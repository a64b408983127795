/*
 * Acts on the photo source chosen in the dialog: item 0 picks an existing image, and item 1 takes
 * a new picture with the camera.
 */
package com.hr.order.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PhotoCaptureDialogListener implements android.content.DialogInterface.OnClickListener {
    final AddCommentAcitivity activity;

    PhotoCaptureDialogListener(AddCommentAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.pickImage();
                break;
            case 1:

                // The target URI is stored on the activity before launch, so the result handler
                // for request code 17 can find the file the camera writes; output is the camera
                // intent's standard target-file extra.
                activity.cropUri = activity.createPhotoUri();

                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", activity.cropUri);
                activity.startActivityForResult(intent, 17);
                break;
        }
    }
}
