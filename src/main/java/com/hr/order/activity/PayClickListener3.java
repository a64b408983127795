/*
 * On click, opens the "pay" module target held in departmentJson if ShopsActivity.isLinkValid
 * accepts it. ShopInfoResponseHandler fills that field from moduleNameCn.pay.
 */
package com.hr.order.activity;

import android.view.View;

class PayClickListener3 implements View.OnClickListener {
    final ShopsActivity activity;

    PayClickListener3(ShopsActivity shopsactivity) {
        activity = shopsactivity;
    }

    @Override
    public void onClick(View view) {
        if(ShopsActivity.isLinkValid(activity, activity.departmentJson))
            ShopsActivity.openJsonTarget(activity, activity.departmentJson);
    }
}
