/*
 * Closes the project screen's call dialog without dialing or showing anything else.
 */
package com.hr.activity.personal;

import android.view.View;

class ProjectCloseClickListener implements View.OnClickListener {
    final ProjectActivity activity;

    ProjectCloseClickListener(ProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.callDialog.dismiss();
    }
}
