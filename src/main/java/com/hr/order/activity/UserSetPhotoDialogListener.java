/*
 * Handles the avatar source dialog in UserSetActivity: item 0 starts image picking and cropping,
 * and item 1 opens the camera.
 */
package com.hr.order.activity;

import android.content.DialogInterface;
import android.content.Intent;

class UserSetPhotoDialogListener
    implements DialogInterface.OnClickListener
{
    final UserSetActivity activity;

    UserSetPhotoDialogListener(UserSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
        case 0:
            this.activity.pickImageAndCrop();
            break;
        case 1:
            // The output URI is stored in cameraUri before the camera starts, so the photo's
            // location is known when the result for request code 17 comes back.
            this.activity.cameraUri = this.activity.createPhotoUri();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", this.activity.cameraUri);
            this.activity.startActivityForResult(intent, 17);
            break;
        default:
            break;
        }
    }
}
