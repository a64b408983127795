/*
 * Opens the city choice from the main screen. The CITYID meta-data entry in the application info
 * decides whether the full city list or the area popup appears.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.DHotelApplication;
import com.jalmevex.huaibei.R;

class CityClickListener implements View.OnClickListener {
    CityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    final private MainActivity activity;

    @Override
    public void onClick(View arg0) {
        // 启动城市列表
        // 跳转到城市列表页面或弹出城市切换小窗口
        // 通过判断启动城市是否有值，若没有直接跳转到城市列表选择，若是有值则弹出小窗口
        int cityId = DHotelApplication.getAppInfo().metaData
                .getInt("CITYID", 0);
        // When CITYID is missing or 0, CityListActivity starts with request code 0. Otherwise
        // main_city_pop is inflated and shown anchored at lineText.
        if (cityId == 0) {
            Intent intent = new Intent();
            intent.setClass(activity, CityListActivity.class);
            activity.startActivityForResult(intent, 0);
        } else {
            View areaPopupViewer = activity.getLayoutInflater().inflate(
                    R.layout.main_city_pop, null);
            activity.showAreaPopup(activity.lineText, areaPopupViewer);
        }
    }
}
