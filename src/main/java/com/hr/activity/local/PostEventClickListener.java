/*
 * Opens the screen for posting a new activity, but only for a logged-in user. Otherwise it shows a
 * login prompt and opens LoginActivity with the "type" extra set to "no".
 */
package com.hr.activity.local;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.LoginActivity;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class PostEventClickListener implements View.OnClickListener {
	final LocalActivitiesActivity activity;
	PostEventClickListener(LocalActivitiesActivity localActivitiesActivity) {
		this.activity = localActivitiesActivity;
	}

	@Override
	public void onClick(View v) {
		if (!PrefsUtil.isLoggedIn()) {
			AppUtils.showToast(activity, "请先登录");
			Intent intent6 = new Intent();
			intent6.putExtra("type", "no");
			intent6.setClass(activity, LoginActivity.class);
			activity.startActivity(intent6);
		} else {
			// No extras are passed, so PostEventsActivity starts without a messageEntity, unlike
			// the edit path.
			Intent intent = new Intent(activity, PostEventsActivity.class);
			activity.startActivity(intent);
		}
	}
}
