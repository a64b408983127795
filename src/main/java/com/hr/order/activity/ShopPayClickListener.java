/*
 * Opens ShopPayActivity with the shop's name, model, id and discount, without the validity or
 * module checks PayClickListener2 makes. shopEntity must be non-null before a click.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class ShopPayClickListener implements View.OnClickListener {
    final ShopsActivity activity;
    ShopPayClickListener(ShopsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent intent1 = new Intent();
        intent1.putExtra("shopname", activity.shopEntity.getShopname());
        intent1.putExtra("model", activity.shopEntity.getModel());
        intent1.putExtra("shopid", activity.shopId);
        intent1.putExtra("discount", activity.shopEntity.getDiscount());
        intent1.setClass(activity, ShopPayActivity.class);
        activity.startActivity(intent1);
    }
}
