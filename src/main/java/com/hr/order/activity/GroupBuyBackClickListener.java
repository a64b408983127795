/*
 * Closes ShopGroupBuyActivity when its back control is clicked, by finishing the activity.
 */
package com.hr.order.activity;

import android.view.View;

class GroupBuyBackClickListener implements View.OnClickListener {
    final ShopGroupBuyActivity activity;

    GroupBuyBackClickListener(ShopGroupBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
