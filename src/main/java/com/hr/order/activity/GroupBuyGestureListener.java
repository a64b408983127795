/*
 * Handles swipes on the detail image carousel. Only flings act: each one moves viewFlipper one
 * image back or forward with a matching slide animation. It also restarts the auto-flip timer, so
 * a fresh three-second wait follows each manual swipe.
 */
package com.hr.order.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalmevex.huaibei.R;

class GroupBuyGestureListener implements GestureDetector.OnGestureListener {
    final GroupBuyDetailActivity activity;

    GroupBuyGestureListener(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * This and the other non-fling callbacks ignore the event and return false.
     */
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
        // do nothing
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Positive velocityX is a rightward fling and shows the previous image; zero or negative
        // goes forward.
        if (velocityX > 0) {
            activity.viewFlipper.setInAnimation(activity.getApplicationContext(), R.anim.push_right_in);
            activity.viewFlipper.setOutAnimation(activity.getApplicationContext(), R.anim.push_right_out);

            // A cancelled TimerTask cannot be scheduled again, so a new FlipTask replaces it, with
            // a 3000 ms first delay and a 3000 ms period.
            activity.flipTask.cancel();
            activity.viewFlipper.showPrevious();
            activity.flipTask = activity.new FlipTask();
            activity.timer.schedule(activity.flipTask, 3000, 3000);
            activity.showPreviousImage();
        } else {
            activity.viewFlipper.setInAnimation(activity.getApplicationContext(), R.anim.push_left_in);
            activity.viewFlipper.setOutAnimation(activity.getApplicationContext(), R.anim.push_left_out);

            activity.flipTask.cancel();
            activity.viewFlipper.showNext();
            activity.flipTask = activity.new FlipTask();
            activity.timer.schedule(activity.flipTask, 3000, 3000);
            activity.showNextImage();
        }
        // Returns false whichever way the fling went.
        return false;
    }
}
