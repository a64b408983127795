/*
 * Turns horizontal flings into manual slides of imageFlipper. Each fling sets the matching push
 * animations and cancels the running auto-slide task. It then moves the flipper by one image,
 * schedules a new AutoSlideTask on activity.timer, and tells the activity which way the image
 * changed. All other gestures are ignored.
 */
package com.hr.activity.personal.nailart;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalmevex.huaibei.R;

class WorksGestureListener implements GestureDetector.OnGestureListener {
    final WorksDetailActivity activity;

    WorksGestureListener(final WorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        // This false result does not stop flings from arriving, because WorksTouchListener returns
        // true for every event itself.
        return false;
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2,
                           final float velocityX, final float velocityY) {
        // 向右滑动
        if (velocityX > 0) {
            // 动画效果
            activity.imageFlipper.setInAnimation(
                    activity.getApplicationContext(),
                    R.anim.push_right_in);
            activity.imageFlipper.setOutAnimation(
                    activity.getApplicationContext(),
                    R.anim.push_right_out);

            // A cancelled TimerTask cannot be scheduled again, so a new AutoSlideTask is created each
            // time.
            activity.slideTask.cancel();
            activity.imageFlipper.showPrevious();
            activity.slideTask = activity.new AutoSlideTask();
            // The new task first runs after 3000 ms and then every 3000 ms, so a manual slide
            // restarts the countdown.
            activity.timer.schedule(activity.slideTask, 3000, 3000);

            activity.previousImage();
        } else {
            // 向左滑动
            activity.imageFlipper.setInAnimation(
                    activity.getApplicationContext(), R.anim.push_left_in);
            // This branch also handles a velocityX of exactly 0, which moves to the next image.
            activity.imageFlipper.setOutAnimation(
                    activity.getApplicationContext(), R.anim.push_left_out);

            activity.slideTask.cancel();
            activity.imageFlipper.showNext();
            activity.slideTask = activity.new AutoSlideTask();
            activity.timer.schedule(activity.slideTask, 3000, 3000);

            activity.nextImage();
        }
        return false;
    }

    @Override
    public void onLongPress(final MotionEvent e) {

    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2,
                            final float distanceX, final float distanceY) {

        return false;
    }

    @Override
    public void onShowPress(final MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {

        return false;
    }
}
