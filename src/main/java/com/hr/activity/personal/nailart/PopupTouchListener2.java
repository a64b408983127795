/*
 * Closes OrderActivity's ServiceTimePopup when a touch is released above the top of its
 * pop_layout, and consumes every touch event. For example, with that top at 400, a release at y
 * 250 closes it.
 */
package com.hr.activity.personal.nailart;

import android.view.MotionEvent;
import android.view.View;

import com.jalmevex.huaibei.R;

class PopupTouchListener2 implements View.OnTouchListener {
    final OrderActivity.ServiceTimePopup popup;
    final OrderActivity activity;

    PopupTouchListener2(OrderActivity.ServiceTimePopup popup, OrderActivity activity) {
	this.popup = popup;
	this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
	int height = popup.contentView.findViewById(R.id.pop_layout).getTop();
	int y = (int) event.getY();
	if (event.getAction() == MotionEvent.ACTION_UP) {
	    if (y < height) {
		popup.dismiss();
	    }
	}
	return true;
    }
}
