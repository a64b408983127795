/*
 * Closes the news detail activity when clicked; no result is set and nothing else runs.
 */
package com.hr.order.activity;

import android.view.View;

class NewsDetailFinishListener implements View.OnClickListener {
	final CompanyNewsDetailActivity activity;

	NewsDetailFinishListener(CompanyNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
