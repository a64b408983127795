/*
 * Opens a yes/no dialog asking whether a call may be placed, and wires in cancel and confirm
 * listeners that both dismiss it.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

class CallPhoneClickListener implements View.OnClickListener {
    final GroupBuyDetailActivity activity;

    CallPhoneClickListener(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored on the activity because both button listeners dismiss it through
        // parent.activity.dialog.
        activity.dialog = AppUtils.createCustomDialog(activity, "",
                "是否允许拨打电话？", "取消", "拨打", new CallDialogCancelListener(this),
                new CallDialogConfirmListener(this));
    }
}
