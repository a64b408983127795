/*
 * Click listener that ends the bank-card binding screen by calling finish on it.
 */
package com.hr.order.activity;

import android.view.View;
import android.view.View.OnClickListener;

class BindBankCardCloseListener implements OnClickListener {

    private final BindBankCardActivity activity;

    BindBankCardCloseListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
