/*
 * Forwards a tap to cancelRegistration(1) on the details activity held by DetailsHandler, without
 * a login check, unlike TabThreeClickListener.
 */
package com.hr.activity.local;

import android.view.View;

/**
 * Cancels the sign-up (operate type 1).
 */
class TabOneClickListener implements View.OnClickListener {
    final DetailsHandler host;

    TabOneClickListener(DetailsHandler handler) {
        host = handler;
    }

    @Override
    public void onClick(View view) {
        host.activity.cancelRegistration(1);
    }
}
