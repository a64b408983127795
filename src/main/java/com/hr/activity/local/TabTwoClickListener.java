/*
 * Forwards a tap to cancelRegistration(2) on the details activity held by DetailsHandler, without
 * a login check, unlike TabThreeClickListener.
 */
package com.hr.activity.local;

import android.view.View;

/**
 * Cancels the interest (operate type 2).
 */
class TabTwoClickListener implements View.OnClickListener {
    final DetailsHandler host;

    TabTwoClickListener(DetailsHandler handler) {
        host = handler;
    }

    @Override
    public void onClick(View view) {
        host.activity.cancelRegistration(2);
    }
}
