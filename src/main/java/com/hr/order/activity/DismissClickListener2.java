/*
 * Dialog button listener that only dismisses the dialog; the activity it holds is not used.
 */
package com.hr.order.activity;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {
	final MyActivity activity;

	DismissClickListener2(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
