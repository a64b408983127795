/*
 * Hands the click to exitToHome on SubOroderSuccAcitivity.
 */
package com.hr.order.activity;

import android.view.View;

class SubOrderSuccessClickListener implements View.OnClickListener {
    final SubOroderSuccAcitivity activity;

    SubOrderSuccessClickListener(SubOroderSuccAcitivity suborderoroccessacitivity) {
        activity = suborderoroccessacitivity;
    }

    @Override
    public void onClick(View view) {
        activity.exitToHome();
    }
}
