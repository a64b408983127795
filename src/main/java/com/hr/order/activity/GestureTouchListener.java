/*
 * Forwards every touch on the view to the activity's gestureDetector.
 */
package com.hr.order.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for gesture
 * 
 */
class GestureTouchListener implements View.OnTouchListener {
	final MainActivity activity;
	
	GestureTouchListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.gestureDetector.onTouchEvent(event);
		// Returning true consumes each event, so later events of the gesture keep coming.
		return true;
	}
	
}
