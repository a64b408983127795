/*
 * Opens MyMoneyActivity from the coupon result screen with an explicit intent that carries no
 * extras; the coupon screen itself is not finished.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class YouHuiQuanMyMoneyClickListener implements View.OnClickListener {
	final YaoYiYaoYouHuiQuanActivity activity;

	YouHuiQuanMyMoneyClickListener(YaoYiYaoYouHuiQuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity,
				MyMoneyActivity.class);
		activity.startActivity(intent);
	}
}
