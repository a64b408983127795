/*
 * Closes the SearchActivity it holds when the bound view is clicked, by calling finish on it.
 */
package com.hr.activity.local;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    BackClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
