/*
 * Closes the personal screen when its back control is tapped, by finishing the MyPersonalActivity
 * it was built with.
 */
package com.hr.activity.mypersonal;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final MyPersonalActivity activity;

    BackClickListener(MyPersonalActivity mypersonalactivity) {
        super();
        activity = mypersonalactivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
