/*
 * Closes the activity's layoutDialog when the bound view is tapped; the dialog must already exist.
 */
package com.hr.order.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final GroupOrderActivity activity;

    DismissDialogClickListener(GroupOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.layoutDialog.dismiss();
    }
}
