/*
 * Toggles the shop screen's gameJson section through ShopsActivity.toggle, but only when canToggle
 * allows it for that data.
 */
package com.hr.order.activity;

import android.view.View;

class ShopsFirstToggleClickListener implements View.OnClickListener {
	private final ShopsActivity activity;

	ShopsFirstToggleClickListener(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ShopsActivity.canToggle(activity, activity.gameJson)) {
			ShopsActivity.toggle(activity, activity.gameJson);
		}
	}
}
