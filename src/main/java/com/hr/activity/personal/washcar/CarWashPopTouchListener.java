/*
 * Touch handler for the service-time popup that dismisses it when a finger is lifted above the top
 * edge of pop_layout. It consumes every touch event by returning true.
 */
package com.hr.activity.personal.washcar;

import android.view.MotionEvent;
import android.view.View;

import com.jalmevex.huaibei.R;

/** 弹出框点击监听器 */
class CarWashPopTouchListener implements View.OnTouchListener {
	final MobileCarWashActivity.ServerTimePopup popupHolder;
	final MobileCarWashActivity activity;

	CarWashPopTouchListener(MobileCarWashActivity.ServerTimePopup popupHolder, MobileCarWashActivity activity) {
		this.popupHolder = popupHolder;
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		View view = popupHolder.contentView.findViewById(R.id.pop_layout);
		int top = view.getTop();
		// With pop_layout's top at 600, a release at y 250 dismisses the popup and a release at
		// 700 keeps it.
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < top) {
				popupHolder.dismiss();
			}
		}
		return true;
	}

}
