/*
 * Starts LoadHtml5Activity with the title hidden through "isshowTitle" false, and with empty title
 * and url extras.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class ShopsHtml5ClickListener implements View.OnClickListener {
	private final ShopsActivity activity;

	ShopsHtml5ClickListener(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("titlename", "");
		intent.putExtra("isshowTitle", false);
		intent.putExtra("url", "");
		intent.setClass(activity.context, LoadHtml5Activity.class);
		activity.startActivity(intent);
	}
}
