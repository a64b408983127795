/*
 * Closes LogoActivity's network dialog and finishes the activity, ending the startup flow.
 */
package com.hr.order.activity;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    ExitClickListener(LogoActivity activity) {
        this.activity = activity;
    }

    private final LogoActivity activity;

    @Override
    public void onClick(View v) {
        activity.networkDialog.dismiss();
        activity.finish();
    }
}
