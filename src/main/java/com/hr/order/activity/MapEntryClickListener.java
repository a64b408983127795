/*
 * Opens the single-shop map for the deal's shop, or shows a toast when the shop data is missing.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.entity.ShopEntity;
import com.hr.util.AppUtils;

class MapEntryClickListener implements View.OnClickListener {
    final GroupBuyDetailActivity activity;

    MapEntryClickListener(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both the shop object and a non-empty address text are required; if either is missing,
        // the else toast is shown.
        if (activity.shop != null && activity.addressView.getText().toString().length() > 0) {
            Intent intent = new Intent(activity, MapSingleShopActivity.class);
            // Only id, address, name, phone and coordinates are copied into a new ShopEntity, so
            // the map screen gets just these six fields.
            ShopEntity shopEntity = new ShopEntity();
            shopEntity.setShopid(activity.shop.getShopid());
            shopEntity.setAddress(activity.shop.getAddress());
            shopEntity.setShopname(activity.shop.getShopname());
            shopEntity.setTelephone(activity.shop.getTelephone());
            shopEntity.setLatitude(activity.shop.getLatitude());
            shopEntity.setLongitude(activity.shop.getLongitude());
            intent.putExtra("shop", shopEntity);
            activity.startActivity(intent);
        } else {
            AppUtils.showToast(activity.context, "商家后台未维护");
        }
    }
}
