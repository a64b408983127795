/*
 * Drives paging for the shop list's pull actions. Load-more requests the next pageNo. Refresh
 * clears the shops and requests page 1. Both pass the current orderType as a string.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class ShopsListLoadListener implements XListView.OnXListViewListener {
    final ShopsListActivity activity;

    ShopsListLoadListener(ShopsListActivity shopslistactivity) {
        activity = shopslistactivity;
    }

    @Override
    public void onLoadMore() {
        // pageNo goes from 1 to 2 to 3 with each load-more, and it is raised before loadShops is
        // called.
        activity.pageNo = 1 + activity.pageNo;
        activity.loadShops((new StringBuilder()).append("").append(activity.orderType).toString());
    }

    @Override
    public void onRefresh() {
        activity.shops.clear();
        activity.pageNo = 1;
        activity.loadShops((new StringBuilder()).append("").append(activity.orderType).toString());
    }
}
