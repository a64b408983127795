/*
 * Opens PostEventsActivity with the current activityEntity as the "messageEntity" extra so the
 * owner can edit it. It starts the screen for a result with request code 20.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.view.View;

class EditEventClickListener implements View.OnClickListener {
	final DetailsHandler handler;
	EditEventClickListener(DetailsHandler detailsHandler) {
		this.handler = detailsHandler;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.handler.activity, PostEventsActivity.class);
		intent.putExtra("messageEntity", handler.activity.activityEntity);
		handler.activity.startActivityForResult(intent, 20);
	}
}
