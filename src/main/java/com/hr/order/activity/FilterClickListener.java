/*
 * Clears the category filter by setting catId to an empty string. It then empties the shop list,
 * reloads shops with the current orderType and toggles the sliding menu.
 */
package com.hr.order.activity;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
    final ShopsListActivity activity;

    FilterClickListener(ShopsListActivity shopslistactivity) {
        activity = shopslistactivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.setVisibility(0);
        activity.catId = "";
        activity.shops.clear();
        activity.loadShops((new StringBuilder()).append("").append(activity.orderType).toString());
        activity.slidingMenu.toggle();
    }
}
