/*
 * Finishes GroupOrderActivity when the bound view is tapped.
 */
package com.hr.order.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final GroupOrderActivity activity;

    CloseClickListener(GroupOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
