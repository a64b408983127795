/*
 * Reacts to the area popup's dismiss event by calling dismiss on MainActivity's areaPopup.
 */
package com.hr.order.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    PopupDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    final private MainActivity activity;

    @Override
    public void onDismiss() {
        activity.areaPopup.dismiss();
    }
}
