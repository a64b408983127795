package com.hr.activity.personal;

import android.content.DialogInterface;

/**
 * Dismisses the dialog on any button without doing anything else.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final IndustryMyActivity activity;

    DismissDialogListener(IndustryMyActivity paramIndustryMyActivity) {
        this.activity = paramIndustryMyActivity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
