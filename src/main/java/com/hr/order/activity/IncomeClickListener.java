/*
 * Opens IncomeActivity from MyMoneyActivity with a plain startActivity, so no result comes back,
 * unlike the card and withdraw buttons.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class IncomeClickListener implements View.OnClickListener {
	
	final MyMoneyActivity activity;
	
	IncomeClickListener(MyMoneyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, IncomeActivity.class);
		this.activity.startActivity(intent);
	}
}
