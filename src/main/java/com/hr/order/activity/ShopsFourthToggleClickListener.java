/*
 * Toggles the shop screen's saveJson section through ShopsActivity.toggle, but only when canToggle
 * allows it for that data.
 */
package com.hr.order.activity;

import android.view.View;

class ShopsFourthToggleClickListener implements View.OnClickListener {
	private final ShopsActivity activity;

	ShopsFourthToggleClickListener(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ShopsActivity.canToggle(activity, activity.saveJson)) {
			ShopsActivity.toggle(activity, activity.saveJson);
		}
	}
}
