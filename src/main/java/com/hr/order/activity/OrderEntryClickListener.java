/*
 * Opens the order form for the loaded deal.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class OrderEntryClickListener implements View.OnClickListener {
    final GroupBuyDetailActivity activity;

    OrderEntryClickListener(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps before the detail arrives are ignored.
        if (activity.groupBuyResponse == null) {
            return;
        }

        // A status of 0 also blocks ordering.
        if (activity.groupBuyResponse.teamBuyDetail.getStatus() == 0) {
            return;
        }

        Intent intent = new Intent();
        // The detail object goes over as the data extra, with the activity's shopId beside it.
        intent.putExtra("data", activity.groupBuyResponse.teamBuyDetail);
        intent.putExtra("shopid", activity.shopId);
        intent.setClass(activity.context, GroupOrderActivity.class);
        activity.startActivity(intent);
    }
}
