/*
 * Closes the call dialog, then dials the activity's telephone or, when it is empty, shows a toast
 * saying the contact is not set.
 */
package com.hr.activity.personal;

import android.view.View;

import com.hr.util.AppUtils;

class ContactClickListener implements View.OnClickListener {
    final IndustryMyActivity activity;

    ContactClickListener(IndustryMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.callDialog.dismiss();
        if (this.activity.telephone.length() > 0) {
            AppUtils.dialShop(this.activity, this.activity.telephone, "meijia");
            return;
        }
        AppUtils.showToast(this.activity, "联系方式未维护！");
    }
}
