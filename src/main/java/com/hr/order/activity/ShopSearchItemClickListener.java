/*
 * Opens ShopsActivity for a tapped shop search result, passing its shop id. When getUsed() is "1",
 * formtype 1 is added. Any other value adds isconnect set to false instead.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ShopSearchItemClickListener implements AdapterView.OnItemClickListener {
    final ShopsSearchActivity activity;

    ShopSearchItemClickListener(ShopsSearchActivity shopssearchactivity) {
        activity = shopssearchactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // position 0 is the list header
        i--;
        Intent intent;
        // The decremented position indexes shopList, so list position 1 is shop index 0. equals is
        // called on getUsed()'s result, so that result must be non-null.
        if(activity.shopList.get(i).getUsed().equals("1")) {
            Intent intent1 = new Intent();
            intent1.putExtra("shopid", activity.shopList.get(i).getShopid());
            intent1.putExtra("formtype", 1);
            intent1.setClass(activity.context, ShopsActivity.class);
            activity.startActivity(intent1);
        } else {
            intent=new Intent();
            intent.putExtra("shopid", activity.shopList.get(i).getShopid());

            intent.putExtra("isconnect", false);
            intent.setClass(activity.context,ShopsActivity.class);
            activity.startActivity(intent);

        }
    }
}
