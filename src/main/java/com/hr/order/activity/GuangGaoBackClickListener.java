/*
 * Closes the advert screen when its back label is tapped; the label only gets this listener once
 * the countdown reaches zero.
 */
package com.hr.order.activity;

import android.view.View;

class GuangGaoBackClickListener implements View.OnClickListener {
	final GuangGaoCountdownHandler handler;

	GuangGaoBackClickListener(GuangGaoCountdownHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.activity.finish();
	}
}
