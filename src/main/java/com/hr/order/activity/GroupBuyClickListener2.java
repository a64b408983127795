/*
 * On click, opens the target described by the "groupbuy" module JSON (newActivityJson), but only
 * when ShopsActivity.isLinkValid accepts that JSON.
 */
package com.hr.order.activity;

import android.view.View;

class GroupBuyClickListener2 implements View.OnClickListener {
    final ShopsActivity activity;

    GroupBuyClickListener2(ShopsActivity shopsactivity) {
        activity = shopsactivity;
    }

    @Override
    public void onClick(View view) {
        if(ShopsActivity.isLinkValid(activity, activity.newActivityJson))
            ShopsActivity.openJsonTarget(activity, activity.newActivityJson);
    }
}
