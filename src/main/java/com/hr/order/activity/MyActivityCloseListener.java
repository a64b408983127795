/*
 * Closes the profile activity when the bound view is clicked.
 */
package com.hr.order.activity;

import android.view.View;

class MyActivityCloseListener implements View.OnClickListener {
    final MyActivity activity;

    MyActivityCloseListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
