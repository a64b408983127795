/*
 * Passes every touch on the view to activity.gestureDetector and returns true, so the view keeps
 * receiving the rest of each gesture's events.
 */
package com.hr.order.activity;

import android.view.MotionEvent;
import android.view.View;

class ShopTouchListener implements View.OnTouchListener {
    final ShopsActivity activity;
    ShopTouchListener(ShopsActivity activity) { this.activity = activity; }

    public boolean onTouch(View v, MotionEvent event) {
        activity.gestureDetector.onTouchEvent(event);
        return true;
    }
}
