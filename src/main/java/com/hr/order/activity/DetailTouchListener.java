/*
 * Feeds every touch on its view to the activity's gestureDetector, so swipes can flip the images.
 */
package com.hr.order.activity;

import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener {
    final GroupBuyDetailActivity activity;

    DetailTouchListener(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of each gesture coming here after ACTION_DOWN.
        return true;
    }
}
