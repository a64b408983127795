/*
 * Toggles the shop screen's newsJson section through ShopsActivity.toggle, but only when canToggle
 * allows it for that data.
 */
package com.hr.order.activity;

import android.view.View;

class ShopsFifthToggleClickListener implements View.OnClickListener {
	private final ShopsActivity activity;

	ShopsFifthToggleClickListener(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ShopsActivity.canToggle(activity, activity.newsJson)) {
			ShopsActivity.toggle(activity, activity.newsJson);
		}
	}
}
