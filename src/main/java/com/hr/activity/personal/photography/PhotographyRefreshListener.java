/*
 * Drives paging for the project list. Pull-to-refresh resets to page 1, empties the list and
 * reloads; load-more requests the next page.
 */
package com.hr.activity.personal.photography;

import com.hr.widgets.XListView;

class PhotographyRefreshListener implements XListView.OnXListViewListener {

	final PhotographyActivity activity;

	PhotographyRefreshListener(PhotographyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageNo = 1;
		activity.projects.clear();
		// The adapter is notified right away so the view matches the emptied list until the reload
		// arrives.
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
		activity.loadProjects();
	}

	@Override
	public void onLoadMore() {
		activity.pageNo++;
		activity.loadProjects();
	}
}
