/*
 * Button handler inside the image-pick popup that launches the comment screen's camera and then
 * closes the popup.
 */
package com.hr.activity.mypersonal;

import android.view.View;

class CommentSubmitClickListener implements View.OnClickListener
{

	final NailArtCommentActivity.ImagePickPopup dialog;
	final NailArtCommentActivity activity;

	CommentSubmitClickListener(NailArtCommentActivity.ImagePickPopup imagepickpopup, NailArtCommentActivity customercommentactivity)
	{
		super();
		dialog = imagepickpopup;
		activity = customercommentactivity;
	}

	public void onClick(View view)
	{
		// The camera is reached through the popup's own activity reference.
		dialog.activity.openCamera();
		dialog.dismiss();
	}
}
