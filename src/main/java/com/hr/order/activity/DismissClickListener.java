/*
 * Closes LogoActivity's update dialog and moves on to the next page without updating.
 */
package com.hr.order.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    DismissClickListener(LogoActivity activity) {
        this.activity = activity;
    }

    final LogoActivity activity;

    @Override
    public void onClick(View v) {
        activity.updateDialog.dismiss();
        activity.startNextPage();
    }
}
