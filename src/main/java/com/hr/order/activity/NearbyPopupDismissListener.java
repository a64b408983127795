/*
 * When the popup reports that it was dismissed, this listener calls dismiss on NearbyActivity's
 * popupWindow again.
 */
package com.hr.order.activity;

import android.widget.PopupWindow;

/**
 * 弹出层关闭监听器
 */
class NearbyPopupDismissListener implements PopupWindow.OnDismissListener {

    final NearbyActivity activity;

    NearbyPopupDismissListener(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.popupWindow.dismiss();
    }
}
