/*
 * Passes every touch on its view to ShopsActivity's gestureDetector. The detector's return value
 * decides whether the event is consumed.
 */
package com.hr.order.activity;

import android.view.MotionEvent;
import android.view.View;

class ShopsTouchListener implements View.OnTouchListener {
    final ShopsActivity activity;

    ShopsTouchListener(ShopsActivity shopsactivity) {
        activity = shopsactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        return activity.gestureDetector.onTouchEvent(motionevent);
    }
}
