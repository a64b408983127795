/*
 * Starts sign-up from the details screen: a logged-in user goes to EnrollActivity with the event's
 * expenses and id, anyone else straight to LoginActivity.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.LoginActivity;
import com.hr.util.PrefsUtil;

class EnrollClickListener implements View.OnClickListener {
    final DetailsHandler host;

    EnrollClickListener(DetailsHandler handler) {
        host = handler;
    }

    @Override
    public void onClick(View view) {
        if (PrefsUtil.isLoggedIn()) {
            Intent intent = new Intent(host.activity, EnrollActivity.class);
            intent.putExtra("expenses", host.activity.activityEntity.getExpenses());
            intent.putExtra("id", (new StringBuilder()).append(host.activity.activityId).append("").toString());
            // Request code 100 routes the outcome to the details activity's onActivityResult; the
            // id travels as a string.
            host.activity.startActivityForResult(intent, 100);
            return;
        } else {
            Intent intent = new Intent(host.activity, LoginActivity.class);
            host.activity.startActivity(intent);
            return;
        }
    }
}
