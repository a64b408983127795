/*
 * Back button handler for the special-service list screen: a click finishes the activity and
 * returns to the screen that started it.
 */
package com.hr.order.activity;

import android.view.View;

class SpecialServiceBackClickListener implements View.OnClickListener {
    private final ShopSpecialServiceActivity activity;

    SpecialServiceBackClickListener(ShopSpecialServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
