/*
 * On click, opens the "produce" module target held in newsJson if ShopsActivity.isLinkValid
 * accepts it. ShopInfoResponseHandler sets newsJson from moduleNameCn.produce.
 */
package com.hr.order.activity;

import android.view.View;

class ProduceClickListener implements View.OnClickListener {
    final ShopsActivity activity;

    ProduceClickListener(ShopsActivity shopsactivity) {
        activity = shopsactivity;
    }

    @Override
    public void onClick(View view) {
        if(ShopsActivity.isLinkValid(activity, activity.newsJson))
            ShopsActivity.openJsonTarget(activity, activity.newsJson);
    }
}
