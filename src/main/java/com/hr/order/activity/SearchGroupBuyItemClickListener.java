/*
 * Opens GroupBuyDetailActivity for a tapped group-buy search result. The entry's shop id and
 * group-buy id are passed as strings under "shopid" and "buyId".
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.GroupBuy;

class SearchGroupBuyItemClickListener implements AdapterView.OnItemClickListener {
    final ShopsSearchActivity activity;

    SearchGroupBuyItemClickListener(ShopsSearchActivity shopssearchactivity) {
        activity = shopssearchactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // position 0 is the list header
        i--;
        Intent intent = new Intent();
        // After the decrement, list position 1 maps to groupList index 0. Both ids are turned into
        // strings by appending them to "".
        intent.putExtra("shopid", (new StringBuilder()).append("").append(((GroupBuy)activity.groupList.get(i)).getShopid()).toString());
        intent.putExtra("buyId", (new StringBuilder()).append("").append(((GroupBuy)activity.groupList.get(i)).getId()).toString());
        intent.setClass(activity.context, GroupBuyDetailActivity.class);
        activity.startActivity(intent);
    }
}
