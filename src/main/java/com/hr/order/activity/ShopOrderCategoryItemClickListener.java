/*
 * Switches the dish list to the tapped category. It closes the sliding menu, resets to page 1,
 * clears orderList, shows the loading layout and loads the category's catid. The tapped position
 * indexes productList directly, and the adapter is notified afterwards so the list view reflects
 * the cleared data.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class ShopOrderCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final ShopOrderActivity activity;

    ShopOrderCategoryItemClickListener(ShopOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.slidingMenu.toggle();
        activity.pageNo=1;
        activity.orderList.clear();
        activity.loadinglayout.setVisibility(View.VISIBLE);
    	activity.orderType = activity.productList.get(arg2).getCatid();
    	activity.loadOrderList(activity.orderType);
    	activity.orderAdapter.notifyDataSetChanged();
    }
}
