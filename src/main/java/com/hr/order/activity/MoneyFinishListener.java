/*
 * Click handler that finishes MyMoneyActivity, closing the screen.
 */
package com.hr.order.activity;

import android.view.View;

class MoneyFinishListener implements View.OnClickListener {
	
	final MyMoneyActivity activity;
	
	MoneyFinishListener(MyMoneyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
