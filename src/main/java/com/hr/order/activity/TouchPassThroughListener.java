/*
 * Observes touches without consuming them: returning false lets the view's own touch handling run
 * as usual.
 */
package com.hr.order.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchPassThroughListener implements View.OnTouchListener {
    final ImageShowActivity activity;

    TouchPassThroughListener(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
