/*
 * Updates the advert screen's back label from the countdown ticks that the timer task posts, and
 * unlocks leaving the screen at zero.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

class GuangGaoCountdownHandler extends Handler {
	final YaoYiYaoGuangGaoActivity activity;

	GuangGaoCountdownHandler(YaoYiYaoGuangGaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.what carries the remaining seconds
		if (msg.what != 0) {
			activity.backTextView.setText(msg.what + "秒后可返回");
		} else {
			// At zero the timer is cancelled, so no negative ticks arrive, and only now does the
			// label become clickable.
			activity.backTextView.setText("返回");
			activity.countdownTimer.cancel();
			activity.backTextView.setOnClickListener(new GuangGaoBackClickListener(this));
		}
		super.handleMessage(msg);
	}
}
