/*
 * Reruns a past search: the tapped history entry fills the search box and opens
 * SearchResultActivity with it as searchStr.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SearchActivity activity;

    HistoryItemClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        activity.searchEdit.setText(activity.history.get(i));
        // Moves the cursor to the end of the text; unlike SearchClickListener, the history order
        // is left as it is.
        activity.searchEdit.setSelection(((String)activity.history.get(i)).length());
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("searchStr", (String)activity.history.get(i));
        activity.startActivity(intent);
    }
}
