/*
 * Click handler that closes MyNowOrderActivity's bindDialog and does nothing else.
 */
package com.hr.order.activity;

import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
	
	final MyNowOrderActivity activity;
	
	DialogDismissListener2(MyNowOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.bindDialog.dismiss();
	}
}
