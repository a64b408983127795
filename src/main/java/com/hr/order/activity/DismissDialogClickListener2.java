/*
 * Closes the pay activity's current dialog when the bound view is clicked, so the dialog field
 * must already be set.
 */
package com.hr.order.activity;

import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
	private final ShopPayActivity activity;

	DismissDialogClickListener2(ShopPayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
