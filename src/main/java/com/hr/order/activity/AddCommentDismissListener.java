/*
 * Dialog button listener whose only effect is to dismiss the dialog that was clicked, whichever
 * button was pressed.
 */
package com.hr.order.activity;

import android.content.DialogInterface;

class AddCommentDismissListener implements DialogInterface.OnClickListener {
	final AddCommentAcitivity activity;
	AddCommentDismissListener(AddCommentAcitivity activity){
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
