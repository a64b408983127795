/*
 * Forwards a tap on the details activity held by DetailsHandler, choosing between
 * cancelRegistration(3) and LoginActivity by login state.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.LoginActivity;
import com.hr.util.PrefsUtil;

/**
 * Marks interest (operate type 3) for a logged-in user; otherwise the login screen is shown.
 */
class TabThreeClickListener implements View.OnClickListener {
    final DetailsHandler host;

    TabThreeClickListener(DetailsHandler handler) {
        host = handler;
    }

    @Override
    public void onClick(View view) {
        if (PrefsUtil.isLoggedIn()) {
            host.activity.cancelRegistration(3);
            return;
        } else {
            // No toast is shown here and the intent carries no type extra, unlike
            // CommentClickListener.
            Intent intent = new Intent(host.activity, LoginActivity.class);
            host.activity.startActivity(intent);
            return;
        }
    }
}
