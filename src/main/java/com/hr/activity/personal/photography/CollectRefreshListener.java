/*
 * Drives paging of the collection list from the pull-to-refresh list view. Refresh resets pageNo
 * to 1 and empties the shown items before reloading, and load-more advances pageNo and loads
 * again. CollectListCallback later reads pageNo to decide whether a reply replaces the list or is
 * appended to it.
 */
package com.hr.activity.personal.photography;

import com.hr.widgets.XListView;

class CollectRefreshListener implements XListView.OnXListViewListener {
    final PhotographyCollectActivity activity;
    CollectRefreshListener(PhotographyCollectActivity photographyCollectActivity) {
        activity = photographyCollectActivity;
    }
    @Override
    public void onRefresh() {
        activity.pageNo = 1;
        // Clearing here empties the list before the reload arrives, and tells the list so.
        activity.projects.clear();
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        activity.loadCollections();
    }
    @Override
    public void onLoadMore() {
        // pageNo must change before loadCollections so that the callback sees the new page; for
        // example, 2 becomes 3 and the reply is appended.
        activity.pageNo++;
        activity.loadCollections();
    }

}
