/*
 * Click listener that finishes NailCollectActivity without setting a result.
 */
package com.hr.activity.personal.nailart;

import android.view.View;

class NailCollectCloseListener implements View.OnClickListener {

	final NailCollectActivity activity;

	NailCollectCloseListener(NailCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
