/*
 * Click handler that finishes the MyShouCangActivity it was built with, whatever view was clicked.
 */
package com.hr.order.activity;

import android.view.View;

class MyShouCangBackClickListener implements View.OnClickListener {

    final MyShouCangActivity activity;

    MyShouCangBackClickListener(MyShouCangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
