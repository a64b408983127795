/*
 * Copies the history tag at index into WorkAndNailSearchActivity's search box and moves the cursor
 * to its end.
 */
package com.hr.activity.personal.nailart;

import android.view.View;

class SearchHistoryClickListener implements View.OnClickListener {
    final WorkAndNailSearchActivity activity;
    /**
     * The index is fixed when the listener is created, so it must still be valid in activity.tags
     * when the click arrives.
     */
    final int index;

    SearchHistoryClickListener(final WorkAndNailSearchActivity activity, final int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(final View v) {
        final String selected = activity.tags.get(index);
        activity.searchInput.setText(selected);
        activity.searchInput.setSelection(selected.length());
    }
}
