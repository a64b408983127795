/*
 * Opens LoginActivity from MyNowOrderActivity with the type extra SHOPCARD. Before doing so, it
 * records the current ActivityStack size in DHotelApplication.pendingCount.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.DHotelApplication;
import com.hr.util.ActivityStack;

class LoginClickListener2 implements View.OnClickListener {
	
	final MyNowOrderActivity activity;
	
	LoginClickListener2(MyNowOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LoginActivity.class);
		DHotelApplication.pendingCount = ActivityStack.activities.size();
		intent.putExtra("type", "SHOPCARD");
		activity.startActivity(intent);
	}
}
