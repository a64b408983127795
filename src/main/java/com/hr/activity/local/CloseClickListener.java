/*
 * Closes the PostEventsActivity it holds when the bound view is clicked, by calling finish on it.
 */
package com.hr.activity.local;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PostEventsActivity activity;

    CloseClickListener(PostEventsActivity posteventsactivity) {
        activity = posteventsactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
