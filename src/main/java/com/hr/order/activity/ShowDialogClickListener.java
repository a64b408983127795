/*
 * Builds a dialog from onCreateDialog with id 1000 and shows it; each tap creates a new dialog.
 */
package com.hr.order.activity;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
    final GroupOrderActivity activity;

    ShowDialogClickListener(GroupOrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onCreateDialog(1000).show();
    }
}
