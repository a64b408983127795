/*
 * Closes the call-confirmation dialog on cancel, reaching it through the CallPhoneClickListener
 * that created it and stored it on the activity.
 */
package com.hr.order.activity;

import android.view.View;

class CallDialogCancelListener implements View.OnClickListener {
    final CallPhoneClickListener parent;

    CallDialogCancelListener(CallPhoneClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.dialog.dismiss();
    }
}
