/*
 * Gesture callbacks for the activity's banner ViewFlipper. Only a fling does anything: it moves
 * the flipper one page with slide animations and tells the activity which way it moved, so the
 * banner indicator can follow.
 */
package com.hr.activity.personal.washcar;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalmevex.huaibei.R;

class CarWashGestureListener implements GestureDetector.OnGestureListener {
    final CarWashActivity activity;

    CarWashGestureListener(CarWashActivity activity) {
	this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
	return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
	return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
	    float distanceY) {
	return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
	    float velocityY) {
	// A positive horizontal velocity is a rightward fling and goes back. Zero or negative goes
	// forward, so a fling with no horizontal speed also advances.
	if (velocityX > 0) {
	    // 显示该View的前一个View
	    activity.viewFlipper.setInAnimation(activity.getApplicationContext(),
		    R.anim.push_right_in);
	    activity.viewFlipper
		    .setOutAnimation(activity.getApplicationContext(),
			    R.anim.push_right_out);
	    // The in and out animations are set before showPrevious or showNext because the flipper
	    // uses whichever ones are in place when it switches.
	    activity.viewFlipper.showPrevious();
	    activity.showPrevBanner();
	} else {
	    activity.viewFlipper
		    .setInAnimation(activity.getApplicationContext(), R.anim.push_left_in);
	    activity.viewFlipper.setOutAnimation(
		    activity.getApplicationContext(), R.anim.push_left_out);
	    activity.viewFlipper.showNext();
	    activity.showNextBanner();
	}
	// Returns false, which reports the fling as not consumed even though the page has already
	// changed.
	return false;
    }
}
