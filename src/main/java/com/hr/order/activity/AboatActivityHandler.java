/*
 * Turns status codes posted to the about screen's handler into UI changes on the main thread. Code
 * 1000 shows the loaded data and hides the loading overlay, and code 5 only hides the overlay.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 
 * @ClassName: AboatActivityHandler
 * @Description: AboatActivity的消息处理Handler
 */
class AboatActivityHandler extends Handler {

	final AboatActivity activity;

	AboatActivityHandler(AboatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			activity.loadData();
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		case 5:
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		}
	}
}
