/*
 * Touch handler for the meal order's service-time popup. When a finger lifts at a y above the top
 * of pop_layout, the popup is dismissed, and every event is consumed.
 */
package com.hr.activity.personal.washcar;

import android.view.MotionEvent;
import android.view.View;

import com.jalmevex.huaibei.R;

class MealOrderPopTouchListener implements View.OnTouchListener {
	final MealOrderActivity.ServiceTimePopup popupHolder;
	final MealOrderActivity activity;

	MealOrderPopTouchListener(MealOrderActivity.ServiceTimePopup popupHolder, MealOrderActivity activity) {
		this.popupHolder = popupHolder;
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		View view = popupHolder.popupView.findViewById(R.id.pop_layout);
		int top = view.getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// With pop_layout's top at 400, a release at y 120 closes the popup, while one at 450
			// leaves it open.
			if (y < top) {
				popupHolder.dismiss();
			}
		}
		return true;
	}

}
