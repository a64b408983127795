/*
 * Places an order for the shown meal. Without a login it shows a toast and opens the login screen
 * with type "no"; otherwise it opens MealOrderActivity with the project under "data".
 */
package com.hr.activity.personal.washcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hr.order.activity.LoginActivity;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class ExtraValueMealDetailOrderListener implements View.OnClickListener {

	private final ExtraValueMealDetailActivity activity;

	ExtraValueMealDetailOrderListener(ExtraValueMealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// These are the same steps as the buy listener, so both buttons lead to the same order
		// screen.
		if (!PrefsUtil.isLoggedIn()) {
			AppUtils.showToast(activity, "请先登录");
			Intent intent = new Intent();
			intent.putExtra("type", "no");
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, MealOrderActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("data", activity.project);
			intent.putExtras(b);
			activity.startActivity(intent);
		}
	}
}
