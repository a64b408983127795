/*
 * Dismisses the service-time popup when a touch is released above its content layout.
 */
package com.hr.activity.personal.nailart;

import android.view.MotionEvent;
import android.view.View;

import com.jalmevex.huaibei.R;

class PopupTouchListener implements View.OnTouchListener {
    final WorksDetailActivity.ServiceTimePopup popup;
    final WorksDetailActivity activity;

    PopupTouchListener(final WorksDetailActivity.ServiceTimePopup popup,
                              final WorksDetailActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Compares the release y with the top of pop_layout. For example, with a top of 300, a
        // release at y 120 closes the popup, while a release at 350 does not.
        final int height = popup.popupView.findViewById(R.id.pop_layout)
                .getTop();
        final int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popup.dismiss();
            }
        }
        // Returns true for every event, so the touch is consumed whether or not the popup closes.
        return true;
    }
}
