/*
 * Click handler that closes the AuthenticationActivity it was built with by calling finish on any
 * click.
 */
package com.hr.activity.personal.massage;

import android.view.View;

class AuthenticationCloseListener implements View.OnClickListener {
    final AuthenticationActivity activity;

    AuthenticationCloseListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
