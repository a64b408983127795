/*
 * Starts LoginActivity for a result from the order screen.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.DHotelApplication;
import com.hr.util.ActivityStack;
import com.hr.util.PrefsUtil;

class LoginClickListener implements View.OnClickListener {
    final GroupOrderActivity activity;

    LoginClickListener(GroupOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The typed phone number is saved under mobile before the login screen opens.
        PrefsUtil.putValue("mobile", activity.phoneEdit.getText().toString());
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        // Records how many activities are on ActivityStack at launch time.
        DHotelApplication.pendingCount = ActivityStack.activities.size();
        loginIntent.putExtra("type", "SHOPCARD");
        // Request code 200 identifies this login when the result returns; the type extra is
        // SHOPCARD.
        activity.startActivityForResult(loginIntent,
                200);
    }
}
