/*
 * Opens GroupBuyDetailActivity for the tapped group-buy row, passing the entry's id as "buyId" and
 * its shop id as "shopid", each turned into a string.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GroupBuyItemClickListener3 implements AdapterView.OnItemClickListener {
    final ShopGroupBuyActivity activity;

    GroupBuyItemClickListener3(ShopGroupBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes groupBuys directly, so row 0 maps to groupBuys.get(0). With an
        // empty list the tap is ignored.
        if (activity.groupBuys.size() > 0) {
            Intent intent = new Intent();
            intent.setClass(activity.context, GroupBuyDetailActivity.class).putExtra("buyId",
                    activity.groupBuys.get(position).getId() + "").putExtra("shopid",activity.groupBuys.get(position).getShopid()+"");
            activity.startActivity(intent);
        }
    }
}
