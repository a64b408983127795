/*
 * Dispatches each message as usual, then marks rmRadio checked whenever that button exists.
 */
package com.hr.activity.local;

import android.os.Handler;
import android.os.Message;

class CheckedDispatchHandler extends Handler {
	final LocalActivitiesDetailsActivity activity;
	CheckedDispatchHandler(LocalActivitiesDetailsActivity localActivitiesDetailsActivity) {
		this.activity = localActivitiesDetailsActivity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		if (activity.rmRadio != null) {
			activity.rmRadio.setChecked(true);
		}
	}
}
