/*
 * Click listener that only dismisses activity.dialog, which must already be set when the click
 * arrives.
 */
package com.hr.order.activity;

import android.view.View;

class DismissDialogClickListener3 implements View.OnClickListener {
	final ShopsActivity activity;
	
	DismissDialogClickListener3(ShopsActivity activity){ 
		this.activity = activity; 
	}
	
	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
