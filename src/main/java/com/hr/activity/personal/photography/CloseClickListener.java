/*
 * Click handler that closes the PhotographyActivity call dialog and does nothing else.
 */
package com.hr.activity.personal.photography;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final PhotographyActivity activity;

	CloseClickListener(PhotographyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.callDialog.dismiss();
	}
	
}
