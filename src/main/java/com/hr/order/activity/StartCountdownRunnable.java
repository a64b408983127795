/*
 * Run two seconds after event info arrives for an event that has not started; it labels the clock
 * as the time until start and shows it.
 */
package com.hr.order.activity;

import android.view.View;

class StartCountdownRunnable implements Runnable {
	final YaoYiYaoActivityHandler handler;

	StartCountdownRunnable(YaoYiYaoActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.timeTypeView.setText("距离开始时间");
		handler.activity.remainTimeClock.setVisibility(View.VISIBLE);
	}
}
