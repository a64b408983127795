/*
 * Closes the company news list activity when clicked, setting no result.
 */
package com.hr.order.activity;

import android.view.View;

class NewsFinishListener implements View.OnClickListener {
	final CompanyNewsActivity activity;

	NewsFinishListener(CompanyNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
