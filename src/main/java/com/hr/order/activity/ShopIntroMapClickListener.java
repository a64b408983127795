/*
 * Opens MapSingleShopActivity for the shop shown on ShopIntroActivity, passing the shop object as
 * the "shop" extra. For that putExtra call to compile, the shop type has to be Serializable or
 * Parcelable.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class ShopIntroMapClickListener implements View.OnClickListener {
    final ShopIntroActivity activity;

    ShopIntroMapClickListener(ShopIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity, MapSingleShopActivity.class);
        intent.putExtra("shop", activity.shop);
        activity.startActivity(intent);
    }
}
