/*
 * Handles the dialog's cancel button. Its onClick does nothing, and the AlertDialog dismisses
 * itself when the button is pressed.
 */
package com.hr.activity.personal.nailart;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final SelectAddressItemLongClickListener parent;

    CancelDialogListener(final SelectAddressItemLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
