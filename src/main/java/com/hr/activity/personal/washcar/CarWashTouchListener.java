/*
 * Touch handler that feeds every event to the activity's gesture detector and returns true,
 * consuming the touch so later events of the gesture keep arriving.
 */
package com.hr.activity.personal.washcar;

import android.view.MotionEvent;
import android.view.View;

class CarWashTouchListener implements View.OnTouchListener {
    final CarWashActivity activity;

    CarWashTouchListener(CarWashActivity activity) {
	this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
	activity.gestureDetector.onTouchEvent(event);
	return true;
    }
}
