/*
 * Closes WorkAndNailSearchListActivity by calling finish on it when clicked.
 */
package com.hr.activity.personal.nailart;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final WorkAndNailSearchListActivity activity;

    FinishClickListener(final WorkAndNailSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
