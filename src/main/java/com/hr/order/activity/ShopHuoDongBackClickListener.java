/*
 * Finishes ShopHuoDongActivity when its back control is clicked, returning to the previous screen.
 */
package com.hr.order.activity;

import android.view.View;

class ShopHuoDongBackClickListener implements View.OnClickListener {
    final ShopHuoDongActivity activity;

    ShopHuoDongBackClickListener(ShopHuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
