/*
 * Back-button handler that finishes the NearbyActivity it holds, whatever view was clicked.
 */
package com.hr.order.activity;

import android.view.View;

/**
 * 返回按钮点击监听器
 */
class NearbyBackClickListener implements View.OnClickListener {

    final NearbyActivity activity;

    NearbyBackClickListener(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
