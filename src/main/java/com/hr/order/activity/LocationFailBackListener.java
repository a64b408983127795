/*
 * Closes LocationFailActivity by finishing it when the bound view is clicked.
 */
package com.hr.order.activity;

import android.view.View;

/**
 * @see View.OnClickListener#onClick(View)
 */
class LocationFailBackListener  implements View.OnClickListener {
	final LocationFailActivity locationFailActivity;

	LocationFailBackListener(LocationFailActivity act) {
		this.locationFailActivity = act;
	}

	@Override
	public void onClick(View v) {
		locationFailActivity.finish();
	}
}
