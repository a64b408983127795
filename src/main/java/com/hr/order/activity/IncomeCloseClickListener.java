/*
 * Finishes IncomeActivity when its close view is tapped.
 */
package com.hr.order.activity;

import android.view.View;

class IncomeCloseClickListener implements View.OnClickListener {
    final IncomeActivity activity;

    IncomeCloseClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
