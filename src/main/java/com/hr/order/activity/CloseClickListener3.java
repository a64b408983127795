/*
 * Ends ShopsNoWifiHuodongActivity by calling finish when the view is clicked.
 */
package com.hr.order.activity;

import android.view.View;

class CloseClickListener3 implements View.OnClickListener {
    final ShopsNoWifiHuodongActivity activity;

    CloseClickListener3(ShopsNoWifiHuodongActivity shopsnowifihuodongactivity) {
        activity = shopsnowifihuodongactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
