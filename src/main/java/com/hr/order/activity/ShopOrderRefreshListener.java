/*
 * Drives XListView paging for ShopOrderActivity. Pull-to-refresh clears orderList and reloads page
 * 1, and load-more raises pageNo by one and loads that page. Both keep the current orderType
 * filter.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class ShopOrderRefreshListener implements XListView.OnXListViewListener {

    final ShopOrderActivity activity;

    ShopOrderRefreshListener(ShopOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.orderList.clear();
        activity.pageNo = 1;
        activity.loadOrderList(activity.orderType);
    }

    @Override
    public void onLoadMore() {
        // For example, pageNo 2 becomes 3, and the next page is requested.
        activity.pageNo++;
        activity.loadOrderList(activity.orderType);
    }

}
