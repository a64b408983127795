/*
 * Shows the loading layout, fetches the unfiltered order list anew and then toggles
 * ShopOrderActivity's sliding menu.
 */
package com.hr.order.activity;

import android.view.View;

class ShopOrderToggleClickListener implements View.OnClickListener {
    final ShopOrderActivity activity;

    ShopOrderToggleClickListener(ShopOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.loadinglayout.setVisibility(View.VISIBLE);
        // Clears the category filter and loads from the first page again.
        activity.orderType = "";
        activity.pageNo = 1;
        // The list is emptied whenever pageNo returns to 1, the same order of steps
        // ShopOrderRefreshListener.onRefresh uses.
        activity.orderList.clear();
        activity.loadOrderList(activity.orderType);
        activity.slidingMenu.toggle();
    }
}
