/*
 * Builds a driving-directions intent URI from the activity's last known location to the selected
 * shop and launches the Baidu Map app with it, falling back to toasts when there is no location or
 * the app is missing.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.Logger;

import java.net.URISyntaxException;

class BaiduNavigateClickListener implements View.OnClickListener {
    final MapSingleShopActivity activity;

    BaiduNavigateClickListener(MapSingleShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Without a last location there is no origin, so navigation is refused before any URI
            // is built.
            if (this.activity.lastLocation != null) {
                StringBuffer uri = new StringBuffer();
                // Each point is written as latlng:latitude,longitude followed by |name: and a
                // label; the origin's city becomes the region parameter.
                uri.append("intent://map/direction?origin=latlng:" + this.activity.lastLocation.getLatitude() + "," + this.activity.lastLocation.getLongitude() + "|name:" + this.activity.lastLocation.getAddrStr());
                uri.append("&destination=latlng:" + this.activity.shop.getLatitude() + "," + this.activity.shop.getLongitude() + "|name:" + this.activity.shop.getShopname());
                uri.append("&mode=driving&region=" + this.activity.lastLocation.getCity());
                uri.append("&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                // Intent.getIntent parses the intent: URI syntax, including the trailing
                // #Intent;...;end part; a malformed string raises URISyntaxException, which is
                // only printed.
                Intent intent = Intent.getIntent(uri.toString());
                if (this.activity.isAppInstalled("com.baidu.BaiduMap")) {
                    this.activity.startActivity(intent);
                    Logger.logTestInfo("GasStation", "百度地图客户端已经安装");
                } else {
                    Logger.logTestInfo("GasStation", "没有安装百度地图客户端");
                    AppUtils.showToast(this.activity.context, "没有安装百度地图客户端!");
                }
            } else {
                AppUtils.showToast(this.activity.context, "无法导航!");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

    }
}
