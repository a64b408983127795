/*
 * Toggles the shop screen's departmentJson section through ShopsActivity.toggle, but only when
 * canToggle allows it for that data.
 */
package com.hr.order.activity;

import android.view.View;

class ShopsSixthToggleClickListener implements View.OnClickListener {
	private final ShopsActivity activity;

	ShopsSixthToggleClickListener(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ShopsActivity.canToggle(activity, activity.departmentJson)) {
			ShopsActivity.toggle(activity, activity.departmentJson);
		}
	}
}
