/*
 * Opens YaoYiYaoActivity when PrefsUtil reports a logged-in user and LoginActivity otherwise.
 * Neither intent carries extras.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.util.PrefsUtil;

/**
 * Clicking listener for the yao yi yao button
 * 
 */
class YaoYiYaoClickListener implements View.OnClickListener {
	final MainActivity activity;

	YaoYiYaoClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (PrefsUtil.isLoggedIn()) {
			Intent intent = new Intent(activity, YaoYiYaoActivity.class);
			activity.startActivity(intent);
		} else {
			Intent intent=new Intent(activity,LoginActivity.class);
			activity.startActivity(intent);
		}		
	}

}
