/*
 * Opens MyMoneyActivity from the type-1 result screen with an explicit intent that carries no
 * extras; the result screen itself is not finished.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class XianJinMyMoneyClickListener implements View.OnClickListener {
	final YaoYiYaoXianJinActivity activity;

	XianJinMyMoneyClickListener(YaoYiYaoXianJinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, MyMoneyActivity.class);
		activity.startActivity(intent);
	}
}
