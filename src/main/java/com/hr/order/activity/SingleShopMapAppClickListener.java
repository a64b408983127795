/*
 * Lets the user pick an installed navigation app from the single-shop map's popup and starts it by
 * package name, telling the user with a long toast when the picked one is absent.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalmevex.huaibei.R;

class SingleShopMapAppClickListener implements View.OnClickListener {
    final MapSingleShopActivity activity;

    SingleShopMapAppClickListener(MapSingleShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup closes on every click before the id is checked, so unhandled ids also dismiss
        // it.
        this.activity.popupWindow.dismiss();
        // The chooser popup reuses the photo picker layout: first button opens Baidu Map, second AutoNavi
        switch (view.getId()) {
            case R.id.btn_take_photo:
                Intent intent;
                // The intent carries only a package name, and it is started only after
                // isAppInstalled confirms that package.
                if (this.activity.isAppInstalled("com.baidu.BaiduMap")) {
                    intent = new Intent();
                    intent.setPackage("com.baidu.BaiduMap");
                    this.activity.startActivity(intent);
                } else {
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
