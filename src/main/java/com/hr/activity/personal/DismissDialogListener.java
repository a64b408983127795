/*
 * Closes whichever dialog it is attached to; the clicked button index and the stored activity are
 * not used.
 */
package com.hr.activity.personal;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final IndustryMyActivity activity;

    DismissDialogListener(IndustryMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
