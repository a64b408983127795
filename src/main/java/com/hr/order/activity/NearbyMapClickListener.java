/*
 * Opens MapActivity with the current shop-list filters as extras. Area, sort order and shop type
 * come from NearbyActivity's static fields, while the second-level category and area come from the
 * instance. The listeners that set these fields use -1 to mean no such filter.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

/**
 * 地图点击监听器
 */
class NearbyMapClickListener implements View.OnClickListener {

    final NearbyActivity activity;

    NearbyMapClickListener(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(this.activity.context, MapActivity.class);
        i.putExtra("areaid", NearbyActivity.areaId);
        i.putExtra("ordercol", NearbyActivity.orderCol);
        i.putExtra("shoptypeid", NearbyActivity.shopTypeId);
        i.putExtra("secondsortid"
                , this.activity.secondCatId);
        i.putExtra("secondareaid"
                , this.activity.sqId);
        this.activity.startActivity(i);
    }
}
