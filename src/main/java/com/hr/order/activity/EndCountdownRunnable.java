/*
 * Run after a delay by the shake activity's handler; it relabels the clock as the time until the
 * event ends and makes the clock visible.
 */
package com.hr.order.activity;

import android.view.View;

class EndCountdownRunnable implements Runnable {
	final YaoYiYaoActivityHandler handler;

	EndCountdownRunnable(YaoYiYaoActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.timeTypeView.setText("距离结束时间");
		handler.activity.remainTimeClock.setVisibility(View.VISIBLE);
	}
}
