/*
 * Click handler that closes PhotographySearchListActivity by calling finish on it.
 */
package com.hr.activity.personal.photography;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final PhotographySearchListActivity activity;

	FinishClickListener(PhotographySearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
