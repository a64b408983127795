/*
 * Closes the MyEventActivity it holds when the bound view is clicked, by calling finish on it.
 */
package com.hr.activity.local;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MyEventActivity activity;

    FinishClickListener(MyEventActivity myeventactivity) {
        activity = myeventactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
