/*
 * Closes MainActivity's area popup when its view is clicked. areaPopup must already exist at that
 * point.
 */
package com.hr.order.activity;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    PopupDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    final private MainActivity activity;

    @Override
    public void onClick(View v) {
        activity.areaPopup.dismiss();
    }
}
