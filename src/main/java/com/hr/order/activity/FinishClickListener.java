/*
 * Finishes GroupBuyDetailActivity when the bound view is tapped, the detail screen's counterpart
 * of CloseClickListener.
 */
package com.hr.order.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final GroupBuyDetailActivity activity;

    FinishClickListener(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
