/*
 * Click handler that finishes the MassageCollectActivity given at construction, closing that
 * screen on any click.
 */
package com.hr.activity.personal.massage;

import android.view.View;

class MassageCollectCloseListener implements View.OnClickListener {
    final MassageCollectActivity activity;

    MassageCollectCloseListener(MassageCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
