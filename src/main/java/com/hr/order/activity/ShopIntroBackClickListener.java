/*
 * Finishes ShopIntroActivity when its back control is clicked, returning to the previous screen.
 */
package com.hr.order.activity;

import android.view.View;

class ShopIntroBackClickListener implements View.OnClickListener {
    final ShopIntroActivity activity;

    ShopIntroBackClickListener(ShopIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
