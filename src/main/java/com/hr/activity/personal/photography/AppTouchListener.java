/*
 * Forwards each touch on the view it is attached to into the detail activity's gesture detector
 * and consumes the event.
 */
package com.hr.activity.personal.photography;

import android.view.MotionEvent;
import android.view.View;

class AppTouchListener implements View.OnTouchListener {

	final PhotographyDetailActivity activity;

	AppTouchListener(PhotographyDetailActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		activity.gestureDetector.onTouchEvent(event);
		return true;
	}

}
