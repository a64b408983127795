/*
 * Closes CarWashActivity's service popup when a touch is released above the top of its pop_layout
 * view. It returns true for every event, so it consumes all touches on the view it is attached to.
 */
package com.hr.activity.personal.washcar;

import android.view.MotionEvent;
import android.view.View;

import com.jalmevex.huaibei.R;

class OutsideTouchListener implements View.OnTouchListener {
	final CarWashActivity.ServicePopup popup;
	final CarWashActivity carWashActivity;

	OutsideTouchListener(CarWashActivity.ServicePopup work,CarWashActivity act) {
		popup = work;
		carWashActivity = act;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = popup.contentView.findViewById(R.id.pop_layout)
				.getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;
	}
}
