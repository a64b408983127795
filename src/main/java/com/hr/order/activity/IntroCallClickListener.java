/*
 * Asks for confirmation before dialing the shop and stores the dialog in the activity's dialog
 * field. Its cancel and confirm listeners reach the dialog through this object and dismiss it.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

class IntroCallClickListener implements View.OnClickListener {
    final CompanyIntroductionActivity activity;

    IntroCallClickListener(CompanyIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog = AppUtils.createCustomDialog(activity, "", "是否允许拨打电话？", "取消", "拨打",
                new IntroCallCancelListener(this), new IntroCallConfirmListener(this));
    }
}
