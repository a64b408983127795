/*
 * Finishes ShopGroupBuyHuoDongDeatailActivity when its back control is clicked, returning to the
 * screen below it.
 */
package com.hr.order.activity;

import android.view.View;

class HuoDongDetailBackClickListener implements View.OnClickListener {
    final ShopGroupBuyHuoDongDeatailActivity activity;

    HuoDongDetailBackClickListener(ShopGroupBuyHuoDongDeatailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }

}
