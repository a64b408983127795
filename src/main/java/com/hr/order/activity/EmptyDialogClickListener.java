/*
 * Dialog button callback with an empty body: pressing the button runs no code of its own, and the
 * owner reference is only stored.
 */
package com.hr.order.activity;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    private final BindBankCardSubmitListener owner;

    EmptyDialogClickListener(BindBankCardSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
