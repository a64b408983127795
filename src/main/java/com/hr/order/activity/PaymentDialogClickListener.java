/*
 * Dialog button handler that first cancels the pending payment through the payment screen and then
 * dismisses the dialog.
 */
package com.hr.order.activity;

import android.content.DialogInterface;

class PaymentDialogClickListener implements DialogInterface.OnClickListener {
    private final SelectPaymentActivity activity;

    PaymentDialogClickListener(SelectPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelPayment();
        dialog.dismiss();
    }
}
