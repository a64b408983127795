/*
 * Sends the user from the pay screen to the login screen, with the "type" extra set to "SHOPCARD".
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.DHotelApplication;
import com.hr.util.ActivityStack;

class LoginForCartClickListener implements View.OnClickListener {
	private final ShopPayActivity activity;

	LoginForCartClickListener(ShopPayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, LoginActivity.class);
		// 保存当前activity栈的大小
		DHotelApplication.pendingCount = ActivityStack.activities.size();
		intent.putExtra("type", "SHOPCARD");
		activity.startActivity(intent);
	}
}
