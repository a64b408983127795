/*
 * Dismisses the time slot popup when a touch ends above the top edge of its pop_layout panel; each
 * event is consumed.
 */
package com.hr.activity.personal.photography;

import android.view.MotionEvent;
import android.view.View;

import com.jalmevex.huaibei.R;

class PopupTouchListener implements View.OnTouchListener {

	final PhotographyDetailActivity.TimeSlotPopup popup;
	final PhotographyDetailActivity activity;

	PopupTouchListener(PhotographyDetailActivity.TimeSlotPopup popup,
			PhotographyDetailActivity activity) {
		this.popup = popup;
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		View pop = popup.contentView.findViewById(R.id.pop_layout);
		int height = pop.getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// getY and getTop are compared directly, so both must share the same origin: a top of
			// 600 and a lift at y 400 dismisses.
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;
	}

}
