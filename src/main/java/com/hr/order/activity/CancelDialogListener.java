/*
 * Click handler that only dismisses MyNowOrderActivity's alertDialog and leaves the order data
 * untouched.
 */
package com.hr.order.activity;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	
	final MyNowOrderActivity activity;
	
	CancelDialogListener(MyNowOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        activity.alertDialog.dismiss();
	}
}
