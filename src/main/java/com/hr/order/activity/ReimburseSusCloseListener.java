/*
 * Ends the refund-success screen on click by calling finish on ReimburseSusActivity.
 */
package com.hr.order.activity;

import android.view.View;

/**
 * 关闭监听器.
 */
class ReimburseSusCloseListener implements View.OnClickListener {

    private final ReimburseSusActivity activity;

    ReimburseSusCloseListener(ReimburseSusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
