/*
 * Handles the photo source dialog: item 0 opens the gallery picker, item 1 the camera, and any
 * other index does nothing.
 */
package com.hr.activity.local;

import android.content.DialogInterface;
import android.content.Intent;

class PhotoChoiceListener implements android.content.DialogInterface.OnClickListener {
    final PostEventsActivity activity;

    PhotoChoiceListener(PostEventsActivity posteventsactivity) {
        activity = posteventsactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        switch (i) {
        default:
            return;

        case 0:
            activity.pickImageFromGallery();
            return;

        case 1:
            // The Uri is stored on the activity before launch so the result for request code 19
            // can find the file the camera writes through the output extra.
            activity.cameraImageUri = activity.createCameraImageUri();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", activity.cameraImageUri);
            activity.startActivityForResult(intent, 19);
            return;
        }
    }
}
