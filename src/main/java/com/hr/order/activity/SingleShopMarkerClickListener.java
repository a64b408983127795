/*
 * When a map marker is tapped, opens ShopsActivity for the displayed shop and passes its shopid as
 * the "shopid" extra.
 */
package com.hr.order.activity;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class SingleShopMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final MapSingleShopActivity activity;

    SingleShopMarkerClickListener(MapSingleShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (this.activity.shop != null) {
            Intent intent = new Intent();
            intent.setClass(this.activity.context, ShopsActivity.class).putExtra("shopid", this.activity.shop.getShopid());
            this.activity.startActivity(intent);
        }

        // True is returned for every tap, even when no shop is set and nothing opens.
        return true;
    }
}
