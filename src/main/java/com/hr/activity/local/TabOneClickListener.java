package com.hr.activity.local;

import android.view.View;

/**
 * Switches the details screen to tab 1.
 */
class TabOneClickListener implements View.OnClickListener {
    final DetailsHandler host;

    TabOneClickListener(DetailsHandler handler) {
        host = handler;
    }

    @Override
    public void onClick(View view) {
        host.activity.selectTab(1);
    }
}
