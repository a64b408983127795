/*
 * Finishes the registration success screen when the view this listener is attached to is clicked.
 */
package com.hr.order.activity;

import android.view.View;

class RegisterSussCloseListener implements View.OnClickListener {

	final RegisterSussActivity   activity;

	RegisterSussCloseListener(RegisterSussActivity   activity){
		this.activity  =     activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
