/*
 * Pull-to-refresh reloads shops from page 1. Load-more advances NearbyActivity's pageNo before
 * loading, so the shop callback appends rows instead of replacing them.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class NearbyListLoadListener implements XListView.OnXListViewListener {

    final NearbyActivity activity;

    NearbyListLoadListener(NearbyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageNo = 1;
        this.activity.loadShops();
    }

    @Override
    public void onLoadMore() {
        this.activity.pageNo++;
        this.activity.loadShops();
    }
}
