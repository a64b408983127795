/*
 * Back button handler for the special-service details screen: a click finishes the activity and
 * returns to the screen that started it.
 */
package com.hr.order.activity;

import android.view.View;

class ServiceDetailsBackClickListener implements View.OnClickListener {
    private final ShopSpecialServiceDetailsActivity activity;

    ServiceDetailsBackClickListener(ShopSpecialServiceDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
