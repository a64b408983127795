package com.hr.activity.personal.washcar;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Runs on the main thread. On 1000 it shows the loaded data and hides the loading view.
 */
class EditCarInfoHandler extends Handler {
	final EditCarInfoActivity activity;

	EditCarInfoHandler(EditCarInfoActivity work) {
		activity = work;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1000:
			activity.loadData();
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		}

	}
}
