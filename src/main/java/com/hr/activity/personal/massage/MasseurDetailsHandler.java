/*
 * Fills the masseur page's project list on the main thread when what 1000 arrives. The loading
 * layout is hidden on the first such message only, and helper.data is bound to the adapter each
 * time.
 */
package com.hr.activity.personal.massage;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MasseurDetailsHandler extends Handler {
    private final MasseurDetailsActivity activity;

    MasseurDetailsHandler (MasseurDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                if (activity.firstLoad) {
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.firstLoad = false;
                }

                activity.adapter.setProjects(activity.helper.data);
                activity.listView.setAdapter(activity.adapter);

                break;
            default:break;
        }
    }
}
