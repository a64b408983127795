/*
 * Opens LaunchEventReportsActivity for the current event, with no login check, after storing the
 * event id as a string under the preference key hdactivityid.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.view.View;

import com.hr.util.PrefsUtil;

class ReportsClickListener implements View.OnClickListener {
    final DetailsHandler host;

    ReportsClickListener(DetailsHandler handler) {
        host = handler;
    }

    @Override
    public void onClick(View view) {
        PrefsUtil.putValue("hdactivityid", new StringBuilder().append(host.activity.activityId).append("").toString());
        Intent intent = new Intent(host.activity, LaunchEventReportsActivity.class);
        host.activity.startActivity(intent);
    }
}
