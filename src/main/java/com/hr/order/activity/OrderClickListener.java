/*
 * Opens ShopOrderActivity for the current shop when activity.isConnected is set, passing the shop
 * id, discount, model and islianjie as false; otherwise the click is ignored.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class OrderClickListener implements View.OnClickListener {
    final ShopsActivity activity;
    OrderClickListener(ShopsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (activity.isConnected) {
            Intent intent = new Intent();
            intent.putExtra("shopid", activity.shopId);
            // shopEntity is read without a null check, so it must be loaded whenever isConnected
            // is true.
            intent.putExtra("discount", activity.shopEntity.getDiscount());
            intent.putExtra("model", activity.shopEntity.getModel());
            intent.putExtra("islianjie", false);
            intent.setClass(activity, ShopOrderActivity.class);
            activity.startActivity(intent);
        }
    }
}
