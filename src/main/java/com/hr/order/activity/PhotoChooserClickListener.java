/*
 * Handles a two-choice dialog: choice 0 picks an image from the gallery, and choice 1 launches the
 * camera with an output Uri made by the activity; any other choice does nothing.
 */
package com.hr.order.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PhotoChooserClickListener implements DialogInterface.OnClickListener {
	final MyActivity activity;

	PhotoChooserClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch(which) {
		case 0:
			activity.pickImageFromGallery();
			break;
		case 1:
			// The Uri is stored on the activity before launch, and the output extra tells the
			// camera to write its picture there.
			activity.cameraUri = activity.createImageUri();
			Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
			cameraIntent.putExtra("output",  activity.cameraUri);
			// The activity gets the camera result back with request code 17.
			activity.startActivityForResult(cameraIntent, 17);
			break;
		default:
			break;
		}
	}
}
