/*
 * Closes MyGroupBuyNosendActivity's dialog, then passes the number shown in shopPhoneText to
 * AppUtils.dialPhone. An empty text skips the dial.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

class GroupBuyNosendCopyListener implements View.OnClickListener {
    final MyGroupBuyNosendActivity activity;

    GroupBuyNosendCopyListener(MyGroupBuyNosendActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        if (this.activity.shopPhoneText.getText().toString().length() > 0) {
            AppUtils.dialPhone(this.activity.context, this.activity.shopPhoneText.getText().toString());
        }
    }
}
