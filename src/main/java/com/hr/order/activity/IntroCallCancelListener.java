/*
 * Dismisses the call-confirmation dialog that IntroCallClickListener stored on the company
 * introduction activity, without dialing.
 */
package com.hr.order.activity;

import android.view.View;

class IntroCallCancelListener implements View.OnClickListener {
    final IntroCallClickListener parent;

    IntroCallCancelListener(IntroCallClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.dialog.dismiss();
    }
}
