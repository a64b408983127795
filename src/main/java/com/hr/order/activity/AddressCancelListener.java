/*
 * Closes the address-editing activity when clicked; this listener sets no result of its own.
 */
package com.hr.order.activity;

import android.view.View;

class AddressCancelListener implements View.OnClickListener {
	final EditAdrressActivity activity;

	AddressCancelListener(EditAdrressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
