/*
 * Fills the search box with the history keyword at the position fixed at construction and places
 * the cursor after its last character.
 */
package com.hr.activity.personal.photography;

import android.view.View;

class SearchHistoryClickListener implements View.OnClickListener {

	final PhotoGraphySearchActivity activity;
	final int position;

	SearchHistoryClickListener(
			PhotoGraphySearchActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// The position is read at click time, so keywords must still hold that entry.
		String keyword = activity.keywords.get(position);
		activity.searchInput.setText(keyword);
		activity.searchInput.setSelection(keyword.length());
	}

}
