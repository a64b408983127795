package com.hr.activity.personal;

import android.view.View;

class ProjectCloseClickListener implements View.OnClickListener {
    final ProjectActivity activity;

    ProjectCloseClickListener(ProjectActivity paramProjectActivity) {
        this.activity = paramProjectActivity;
    }

    @Override
    public void onClick(View paramView) {
        // Only closes the call dialog and never dials.
        this.activity.callDialog.dismiss();
    }
}
