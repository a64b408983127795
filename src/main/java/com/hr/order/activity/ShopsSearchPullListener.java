/*
 * Pages the search results. Load-more raises page by one and calls requestSearch. Refresh only
 * calls stopRefresh, so no new request is made.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class ShopsSearchPullListener implements XListView.OnXListViewListener {
    final ShopsSearchActivity activity;

    ShopsSearchPullListener(ShopsSearchActivity shopssearchactivity) {
        activity = shopssearchactivity;
    }

    @Override
    public void onLoadMore() {
        activity.page = 1 + activity.page;
        activity.requestSearch();
    }

    @Override
    public void onRefresh() {
        activity.stopRefresh();
    }
}
