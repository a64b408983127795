/*
 * Toggles the project's favorite state from the detail screen, sending logged-out users to the
 * login screen first.
 */
package com.hr.activity.personal.washcar;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.LoginActivity;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class ExtraValueMealDetailFavoriteListener implements View.OnClickListener {

	private final ExtraValueMealDetailActivity activity;

	ExtraValueMealDetailFavoriteListener(ExtraValueMealDetailActivity activity) {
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
			// A project with isFavorites 1 is unfavorited; any other value, or a null project,
			// goes to addFavorite.
			if (activity.project != null && activity.project.isFavorites() == 1)
				activity.cancelFavorite();
			else
				activity.addFavorite();
		}
	}
}
