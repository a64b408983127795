/*
 * Handles a tap in the sliding menu's category list: it closes the menu, resets paging and the
 * shop list, shows the loading layout and reloads shops for the tapped category.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.OrderProductEntity;

class CategoryFilterItemClickListener implements AdapterView.OnItemClickListener {
    final ShopsListActivity activity;

    CategoryFilterItemClickListener(ShopsListActivity shopslistactivity) {
        activity = shopslistactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        activity.slidingMenu.toggle();
        activity.pageNo = 1;
        activity.shops.clear();
        activity.loadingLayout.setVisibility(0);

        // The tapped position indexes the activity's categories list, so that list must be in
        // adapter order. catId is assigned before loadShops is called, so that call sees the new
        // category.
        activity.catId = ((OrderProductEntity)activity.categories.get(i)).getCatid();
        activity.loadShops((new StringBuilder()).append("").append(activity.orderType).toString());

        activity.shopAdapter.notifyDataSetChanged();
    }
}
