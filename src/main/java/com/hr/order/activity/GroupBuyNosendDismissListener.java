/*
 * Click handler that only dismisses MyGroupBuyNosendActivity's dialog, the same dialog the copy
 * listener closes before dialing.
 */
package com.hr.order.activity;

import android.view.View;

class GroupBuyNosendDismissListener implements View.OnClickListener {
    final MyGroupBuyNosendActivity activity;

    GroupBuyNosendDismissListener(MyGroupBuyNosendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }

}
