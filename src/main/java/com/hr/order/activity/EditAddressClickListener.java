/*
 * Opens the address editor and waits for its result.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class EditAddressClickListener implements View.OnClickListener {
    final GroupOrderActivity activity;

    EditAddressClickListener(GroupOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, EditAdrressActivity.class);
        // The edited address comes back through the activity's onActivityResult under request code
        // 0.
        activity.startActivityForResult(intent, 0);
    }
}
