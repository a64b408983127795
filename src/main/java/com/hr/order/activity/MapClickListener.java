/*
 * Opens MapActivity from the main screen when clicked, passing no extras in the intent.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class MapClickListener implements View.OnClickListener {
    MapClickListener(MainActivity activity) {
        this.activity = activity;
    }

    final private MainActivity activity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, MapActivity.class);
        activity.startActivity(intent);// 跳转到地图页面
    }
}
