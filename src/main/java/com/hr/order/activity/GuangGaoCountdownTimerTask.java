/*
 * Each timer tick decrements the advert countdown and posts the new value as the message code; for
 * example, 3 is posted as 2, then 1, then 0.
 */
package com.hr.order.activity;

import java.util.TimerTask;

class GuangGaoCountdownTimerTask extends TimerTask {
	final YaoYiYaoGuangGaoActivity activity;

	GuangGaoCountdownTimerTask(YaoYiYaoGuangGaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.countdown = activity.countdown - 1;
		activity.handler.sendEmptyMessage(activity.countdown);
	}
}
