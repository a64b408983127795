/*
 * Opens the shop page for the deal's shop, passing its id as shopid.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class ShopEntryClickListener implements View.OnClickListener {
    final GroupBuyDetailActivity activity;

    ShopEntryClickListener(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(activity, ShopsActivity.class);
        // Reads activity.shop, which ShopDetailCallback fills in.
        it.putExtra("shopid", activity.shop.getShopid());
        activity.startActivity(it);
    }
}
