/*
 * Turns horizontal flings into image changes on the detail activity's flipper; all other gestures
 * are left unhandled. A fling chooses its slide animations by direction, then restarts the
 * auto-slide timer task so the next automatic advance waits a full period. It then flips the view
 * and tells the activity which way it moved.
 */
package com.hr.activity.personal.photography;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalmevex.huaibei.R;

class ImageFlipGestureListener implements GestureDetector.OnGestureListener {

	final PhotographyDetailActivity activity;

	ImageFlipGestureListener(PhotographyDetailActivity activity) {
		this.activity = activity;
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public boolean onDown(MotionEvent e) {
		/* 用户轻触触摸屏，由1个MotionEvent ACTION_DOWN触发 */
		return false;
	}

	public void onShowPress(MotionEvent e) {
		/* 用户按下触摸屏、快且持续短的时间，由1个MotionEvent ACTION_DOWN触发 */
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		/*
		 * 用户按下触摸屏、并拖动，由1个MotionEvent ACTION_DOWN, 多个ACTION_MOVE触发
		 */
		return false;
	}

	public void onLongPress(MotionEvent e) {
		/* 用户长按触摸屏，由多个MotionEvent ACTIOIN_DOWN触发 */
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		// A positive X velocity is a left-to-right swipe and goes to the previous image; zero or
		// negative goes to the next.
		if (velocityX > 0) {
			activity.imageFlipper.setInAnimation(activity.getApplicationContext(),
					R.anim.push_right_in);
			activity.imageFlipper.setOutAnimation(activity.getApplicationContext(),
					R.anim.push_right_out);
			// The running task is cancelled first, or two tasks would both keep advancing the
			// flipper. A cancelled TimerTask cannot be scheduled again, so a fresh instance is
			// created.
			activity.slideTask.cancel();
			activity.imageFlipper.showPrevious();
			activity.slideTask = activity.new AutoSlideTask();
			// The first run comes after 3000 ms and then repeats every 3000 ms, so a manual swipe
			// resets the countdown.
			activity.slideTimer.schedule(activity.slideTask, 3000, 3000);
			activity.showPreviousImage();
		} else {
			activity.imageFlipper.setInAnimation(activity.getApplicationContext(),
					R.anim.push_left_in);
			activity.imageFlipper.setOutAnimation(activity.getApplicationContext(),
					R.anim.push_left_out);
			activity.slideTask.cancel();
			activity.imageFlipper.showNext();
			activity.slideTask = activity.new AutoSlideTask();
			activity.slideTimer.schedule(activity.slideTask, 3000, 3000);
			activity.showNextImage();
		}
		/* 用户按下触摸屏、快速移动后松开，由1个MotionEvent ACTION_DOWN, 多个ACTION_MOVE, 1个ACTION_UP触发 */
		return false;
	}

}
