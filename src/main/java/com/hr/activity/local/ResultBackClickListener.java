/*
 * Closes the SearchResultActivity it holds when the bound view is clicked, by calling finish on
 * it.
 */
package com.hr.activity.local;

import android.view.View;

class ResultBackClickListener implements android.view.View.OnClickListener {
    final SearchResultActivity activity;

    ResultBackClickListener(SearchResultActivity searchresultactivity) {
        activity = searchresultactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
