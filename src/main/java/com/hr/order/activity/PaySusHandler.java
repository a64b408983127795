package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

/**
 * The message handler for PaySusActivity. Its switch has only a default branch, so every message
 * is ignored.
 */
class PaySusHandler extends Handler {

	final PaySusActivity   activity;

	PaySusHandler(PaySusActivity activity){
		this.activity  =   activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			default:
				break;
		}
	}
}
