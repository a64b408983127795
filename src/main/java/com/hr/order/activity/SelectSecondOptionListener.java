/*
 * Forwards a tap to adjustQuantity with argument 1, the counterpart of SelectFirstOptionListener's
 * 0.
 */
package com.hr.order.activity;

import android.view.View;

class SelectSecondOptionListener implements View.OnClickListener {
    final GroupOrderActivity activity;

    SelectSecondOptionListener(GroupOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adjustQuantity(1);
    }
}
