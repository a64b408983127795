/*
 * Handles the camera choice in the report photo popup by asking LaunchEventReportsActivity to
 * launch the camera, then dismissing the popup.
 */
package com.hr.activity.local;

import android.view.View;

class LaunchEventDialogOkListener implements View.OnClickListener {

    final LaunchEventReportsActivity.PhotoPopupWindow dialog;

    final LaunchEventReportsActivity activity;

    LaunchEventDialogOkListener(LaunchEventReportsActivity.PhotoPopupWindow dialog,
            LaunchEventReportsActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchCamera();
        dialog.dismiss();
    }
}
