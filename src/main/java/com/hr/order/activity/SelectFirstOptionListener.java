/*
 * Forwards a tap to adjustQuantity with argument 0; SelectSecondOptionListener does the same with
 * 1.
 */
package com.hr.order.activity;

import android.view.View;

class SelectFirstOptionListener implements View.OnClickListener {
    final GroupOrderActivity activity;

    SelectFirstOptionListener(GroupOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adjustQuantity(0);
    }
}
