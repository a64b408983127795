/*
 * Switches the floating section title between the promotions heading and the group-buy heading as
 * the list scrolls.
 */
package com.hr.order.activity;

import android.widget.AbsListView;

class GroupBuyScrollListener implements AbsListView.OnScrollListener {
    final ShopGroupBuyActivity activity;

    GroupBuyScrollListener(ShopGroupBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int fistVisible, int visibleCount, int totalCount) {
        // The promotions heading appears only when the first visible row index equals
        // groupBuys.size() + 1, for example row 6 with 5 group buys. Every other position shows
        // the group-buy heading.
        if (fistVisible==activity.groupBuys.size()+1) {
            activity.sectionTitle.setText("商家优惠活动");
        } else
            activity.sectionTitle.setText("商家团购");
    }
}
