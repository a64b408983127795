/*
 * Pay button action: opens SelectPaymentActivity for the order in payInfo, passing its orderid and
 * a fixed ordertype of 101.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class MyPayDetailsPayClickListener implements View.OnClickListener {
	
	final MyPayDetailsActivity activity;
	
	MyPayDetailsPayClickListener(MyPayDetailsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View arg0) {
		Intent intent = new Intent(
				activity,
				SelectPaymentActivity.class);
		intent.putExtra("orderid",
				activity.payInfo.getOrderid());
		intent.putExtra("ordertype", 101);
		activity.startActivity(intent);

	}

}
