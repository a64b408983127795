/*
 * Opens BindBankCardActivity from MyMoneyActivity for a result with request code 120, using the
 * activity's activity field as the Intent context.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class BindCardClickListener implements View.OnClickListener {
	
	final MyMoneyActivity activity;
	
	BindCardClickListener(MyMoneyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity.activity, BindBankCardActivity.class);
		this.activity.startActivityForResult(intent, 120);
	}
}
