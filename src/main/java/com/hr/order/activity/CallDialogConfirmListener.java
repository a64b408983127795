/*
 * Confirm button of the call dialog: it closes the dialog, then dials the number shown in
 * phoneView.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

class CallDialogConfirmListener implements View.OnClickListener {
    final CallPhoneClickListener parent;

    CallDialogConfirmListener(CallPhoneClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the dialog closes even when there is no number to dial.
        parent.activity.dialog.dismiss();
        // Empty phone text skips dialing; the text is read again for the call itself.
        if (parent.activity.phoneView.getText().toString().length() > 0) {
            AppUtils.dialPhone(
                    parent.activity.context,
                    parent.activity.phoneView.getText().toString());
        }
    }
}
