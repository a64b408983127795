/*
 * Closes the dialog it was given and then asks LogoActivity to run its init step again through
 * retryInit.
 */
package com.hr.order.activity;

import android.app.AlertDialog;
import android.view.View;

class RetryDialogClickListener implements View.OnClickListener {
    RetryDialogClickListener(LogoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final LogoActivity activity;
    private final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.retryInit();
    }
}
