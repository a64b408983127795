/*
 * Starts LoginActivity with type "mylogin" under request code 300; IndustryMyActivity refetches
 * user info when result code 300 comes back while logged in.
 */
package com.hr.activity.personal;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.LoginActivity;

class IndustryLoginClickListener implements View.OnClickListener{
	final IndustryMyActivity activity;
	IndustryLoginClickListener(IndustryMyActivity a){
		activity = a;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("type", "mylogin");
		intent.setClass(activity, LoginActivity.class);
		activity.startActivityForResult(intent, 300);
	}

}
