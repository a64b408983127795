/*
 * Only fling gestures do anything, and every other gesture callback returns false. A fling moves
 * the viewFlipper to the neighbouring image and restarts the auto-slide schedule, so the next
 * automatic slide comes a full three seconds after the swipe. It also updates the activity's page
 * indicator through showPrevPage or showNextPage.
 */
package com.hr.order.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalmevex.huaibei.R;

class ShopDetailGestureListener implements GestureDetector.OnGestureListener{

	final  NewShopDetailAcitivity   activity;



	ShopDetailGestureListener(NewShopDetailAcitivity activity){
		this.activity    =   activity;
	}
	@Override
	public boolean onDown(MotionEvent e) {

		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A positive horizontal velocity (the finger moving right) shows the previous image with
		// the right push animations. Zero or a negative velocity shows the next image with the
		// left push animations.
		if (velocityX > 0) {
			activity.viewFlipper.setInAnimation(activity.getApplicationContext(), R.anim.push_right_in);
			activity.viewFlipper.setOutAnimation(activity.getApplicationContext(), R.anim.push_right_out);
			// The running slideTask is cancelled and a new SlideTask is scheduled on slideTimer to
			// run first after 3000 ms and then every 3000 ms. This prevents an automatic slide
			// from firing right after the manual one.
			activity.slideTask.cancel();
			activity.viewFlipper.showPrevious();
			activity.slideTask   =  activity.new SlideTask();
			activity.slideTimer.schedule(activity.slideTask, 3 * 1000, 3 * 1000);
			activity.showPrevPage();
		} else {
			activity.viewFlipper.setInAnimation(activity.getApplicationContext(), R.anim.push_left_in);
			activity.viewFlipper.setOutAnimation(activity.getApplicationContext(), R.anim.push_left_out);
			activity.slideTask.cancel();
			activity.viewFlipper.showNext();
			activity.slideTask   = activity.new SlideTask();
			activity.slideTimer.schedule(activity.slideTask, 3 * 1000, 3 * 1000);
			activity.showNextPage();
		}
		// The method returns false even after it has handled the fling.
		return false;
	}
}
