/*
 * Starts GroupBuyActivity for the current shop, passing activity.shopId as the "shopid" extra. No
 * connectivity or shop-data check is made before launching.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class GroupBuyClickListener implements View.OnClickListener {
    final ShopsActivity activity;
    GroupBuyClickListener(ShopsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("shopid", activity.shopId);
        intent.setClass(activity.context, GroupBuyActivity.class);
        activity.startActivity(intent);
    }
}
