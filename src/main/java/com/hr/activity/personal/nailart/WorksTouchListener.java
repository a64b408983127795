/*
 * Passes every touch on the view it is set on to the activity's gestureDetector, and returns true
 * so the detector receives the whole gesture sequence.
 */
package com.hr.activity.personal.nailart;

import android.view.MotionEvent;
import android.view.View;

class WorksTouchListener implements View.OnTouchListener {
    final WorksDetailActivity activity;

    WorksTouchListener(final WorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        activity.gestureDetector.onTouchEvent(event);
        return true;
    }
}
