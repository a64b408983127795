/*
 * On a dialog button press, shows a progress dialog on the owner's activity and then calls
 * submitBankCard.
 */
package com.hr.order.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class ProgressDialogClickListener implements DialogInterface.OnClickListener {

    private final BindBankCardSubmitListener owner;

    ProgressDialogClickListener(BindBankCardSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A new ProgressDialog is created on each press and replaces the one stored on the
        // activity.
        owner.activity.progressDialog = new ProgressDialog(owner.activity);
        owner.activity.progressDialog.setMessage("");
        owner.activity.progressDialog.show();
        owner.activity.submitBankCard();
    }
}
