package com.hr.activity.local;

import android.view.View;

/**
 * Switches the details screen to tab 2.
 */
class TabTwoClickListener implements View.OnClickListener {
    final DetailsHandler host;

    TabTwoClickListener(DetailsHandler handler) {
        host = handler;
    }

    @Override
    public void onClick(View view) {
        host.activity.selectTab(2);
    }
}
