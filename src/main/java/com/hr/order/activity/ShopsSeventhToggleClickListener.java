/*
 * Toggles the shop screen's newActivityJson section through ShopsActivity.toggle, but only when
 * canToggle allows it for that data.
 */
package com.hr.order.activity;

import android.view.View;

class ShopsSeventhToggleClickListener implements View.OnClickListener {
	private final ShopsActivity activity;

	ShopsSeventhToggleClickListener(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ShopsActivity.canToggle(activity, activity.newActivityJson)) {
			ShopsActivity.toggle(activity, activity.newActivityJson);
		}
	}
}
