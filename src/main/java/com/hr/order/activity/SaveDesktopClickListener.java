/*
 * On click, opens the "savedesktop" module target held in saveJson if ShopsActivity.isLinkValid
 * accepts it. ShopInfoResponseHandler sets saveJson from moduleNameCn.savedesktop.
 */
package com.hr.order.activity;

import android.view.View;

class SaveDesktopClickListener implements View.OnClickListener {
    final ShopsActivity activity;

    SaveDesktopClickListener(ShopsActivity shopsactivity) {
        activity = shopsactivity;
    }

    @Override
    public void onClick(View view) {
        if(ShopsActivity.isLinkValid(activity, activity.saveJson))
            ShopsActivity.openJsonTarget(activity, activity.saveJson);
    }
}
