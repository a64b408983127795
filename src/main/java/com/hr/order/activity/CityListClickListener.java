/*
 * Opens CityListActivity for a result with request code 0 and closes the area popup if it is
 * showing.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

/**
 * 说明:点击跳转到城市列表
 */
class CityListClickListener implements View.OnClickListener {
    CityListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    final private MainActivity activity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, CityListActivity.class);
        activity.startActivityForResult(intent, 0);
        // 判断是否弹出城市列表弹出窗口，若是弹出，则关闭
        if (activity.areaPopup != null && activity.areaPopup.isShowing()) {
            // areaPopup stays null until the popup is first created, and dismiss is only called
            // while it is showing.
            activity.areaPopup.dismiss();
        }
    }
}
