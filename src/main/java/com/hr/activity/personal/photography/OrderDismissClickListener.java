/*
 * Click handler that only dismisses the PhotographOrderActivity call dialog and leaves the rest of
 * the screen as is.
 */
package com.hr.activity.personal.photography;

import android.view.View;

class OrderDismissClickListener implements View.OnClickListener {

	final PhotographOrderActivity activity;

	OrderDismissClickListener(PhotographOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.callDialog.dismiss();
	}
	
}
