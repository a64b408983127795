/*
 * Starts a meal purchase from the detail screen. A logged-out user gets a toast and the login
 * screen with type "no"; a logged-in user goes to MealOrderActivity with the project under "data".
 */
package com.hr.activity.personal.washcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hr.order.activity.LoginActivity;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class ExtraValueMealDetailBuyListener implements View.OnClickListener {

	private final ExtraValueMealDetailActivity activity;

	ExtraValueMealDetailBuyListener(ExtraValueMealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!PrefsUtil.isLoggedIn()) {
			AppUtils.showToast(activity, "请先登录");
			Intent intent = new Intent();
			intent.putExtra("type", "no");
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, MealOrderActivity.class);
			Bundle b = new Bundle();
			// This is the same "data" key under which the list screens pass the project to this
			// detail screen.
			b.putSerializable("data", activity.project);
			intent.putExtras(b);
			activity.startActivity(intent);
		}
	}
}
