/*
 * When the popup reports that it was dismissed, calls dismiss on ShopsListActivity's popupWindow.
 */
package com.hr.order.activity;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final ShopsListActivity activity;

    PopupDismissListener2(ShopsListActivity shopslistactivity) {
        activity = shopslistactivity;
    }

    @Override
    public void onDismiss() {
        activity.popupWindow.dismiss();
    }
}
