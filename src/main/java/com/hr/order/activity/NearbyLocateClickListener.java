/*
 * Locate-button handler that shows a fixed progress toast and then starts NearbyActivity's
 * locationClient to request a new position.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

/**
 * 定位按钮点击监听器
 */
class NearbyLocateClickListener implements View.OnClickListener {

    final NearbyActivity activity;

    NearbyLocateClickListener(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showToast(this.activity.context, "\u83b7\u53d6\u5f53\u524d\u5730\u5740\u4e2d...");
        this.activity.locationClient.start();
    }
}
