/*
 * Handles the two buttons of the map screen's navigation chooser popup by launching the chosen map
 * app by package name, or showing a long toast when that app is not installed.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalmevex.huaibei.R;

class NavigationAppClickListener implements View.OnClickListener {
    final MapActivity activity;

    NavigationAppClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup is closed before the switch, so it goes away on every click, including ids
        // that are not handled below.
        this.activity.popupWindow.dismiss();
        // The chooser popup reuses the photo picker layout: first button opens Baidu Map, second AutoNavi
        switch (view.getId()) {
            case R.id.btn_take_photo:
                Intent intent;
                if (this.activity.isAppInstalled("com.baidu.BaiduMap")) {
                    intent = new Intent();
                    intent.setPackage("com.baidu.BaiduMap");
                    this.activity.startActivity(intent);
                } else {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(this.activity, "您没有安装百度地图无法导航", 1).show();
                }
                break;
            case R.id.btn_pick_photo:
                if (this.activity.isAppInstalled("com.autonavi.minimap")) {
                    intent = new Intent();
                    intent.setPackage("com.autonavi.minimap");
                    this.activity.startActivity(intent);
                } else {
                    Toast.makeText(this.activity, "您没有安装高德地图无法导航", 1).show();
                }
        }

    }
}
