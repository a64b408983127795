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
        // Clears the category filter; pageNo is left unchanged.
        activity.orderType = "";
        activity.orderList.clear();
        activity.loadOrderList(activity.orderType);
        activity.slidingMenu.toggle();
    }
}
