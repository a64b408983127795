/*
 * Opens NewShopDetailAcitivity for the tapped product, passing productid, isguqing and shopid from
 * the NewShopEntity at that adapter position.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.NewShopEntity;

class ShopListItemClickListener implements AdapterView.OnItemClickListener {
    final ShopsListActivity activity;

    ShopListItemClickListener(ShopsListActivity shopslistactivity) {
        activity = shopslistactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Intent intent = new Intent(activity, NewShopDetailAcitivity.class);
        // The entity is fetched from the adapter once for each extra, so the adapter must return
        // NewShopEntity items at these positions.
        intent.putExtra("productid", ((NewShopEntity)adapterview.getAdapter().getItem(i)).getProductid());
        intent.putExtra("isguqing", ((NewShopEntity)adapterview.getAdapter().getItem(i)).getIsguqing());
        intent.putExtra("shopid", ((NewShopEntity)adapterview.getAdapter().getItem(i)).getShopid());
        activity.startActivity(intent);
    }
}
