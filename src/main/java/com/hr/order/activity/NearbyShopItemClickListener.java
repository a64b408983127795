/*
 * Opens ShopsActivity for the tapped shop, passing that shop's shopid as an extra.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class NearbyShopItemClickListener implements AdapterView.OnItemClickListener {

    final NearbyActivity activity;

    NearbyShopItemClickListener(NearbyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
            long arg3) {
        // 列表首项为下拉头，故下标减一
        int index = position - 1;
        // With an empty shopList, nothing opens. Otherwise, tapping the row at position 3, for
        // example, reads shopList item 2 because of the header offset.
        if (this.activity.shopList.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("shopid",
                    this.activity.shopList.get(index)
                            .getShopid());
            intent.setClass(this.activity.context, ShopsActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
