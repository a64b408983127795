/*
 * Selects the distance tab and opens NearbyActivity's selection popup in mode 0, passing the
 * activity's popupListView as the second argument.
 */
package com.hr.order.activity;

import android.view.View;

/**
 * 距离筛选点击监听器
 */
class NearbyRefreshClickListener implements View.OnClickListener {

    final NearbyActivity activity;

    NearbyRefreshClickListener(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectDistanceTab();
        this.activity.showSelectPopup(this.activity.topLineText,
                this.activity.popupListView, 0);
    }
}
