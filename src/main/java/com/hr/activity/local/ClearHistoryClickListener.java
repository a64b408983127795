/*
 * Empties the search history, refreshes its list and saves the now empty history; nothing happens
 * while history is null.
 */
package com.hr.activity.local;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearHistoryClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.history != null) {
            activity.history.removeAll(activity.history);
            activity.adapter.notifyDataSetChanged();
            activity.saveHistory(activity.history);
        }
    }
}
