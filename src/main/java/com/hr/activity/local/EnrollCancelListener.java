/*
 * Finishes EnrollActivity when cancel is clicked, without setting a result or sending a request.
 */
package com.hr.activity.local;

import android.view.View;

class EnrollCancelListener implements View.OnClickListener {

    final EnrollActivity activity;

    EnrollCancelListener(EnrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
