/*
 * Pull-to-refresh callbacks for SubjectActivity's XListView. Refresh resets pageNo to 1 and
 * empties topics before reloading. Load-more increments pageNo, so loadTopics requests the next
 * page and SubjectResponseHandler appends it.
 */
package com.hr.order.activity;

import com.hr.widgets.XListView;

class SubjectListListener
    implements XListView.OnXListViewListener
{
    final SubjectActivity activity;

    SubjectListListener(SubjectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        this.activity.pageNo = 1;
        this.activity.topics.clear();
        this.activity.loadTopics();
    }

    @Override
    public void onLoadMore()
    {
        this.activity.pageNo = (1 + this.activity.pageNo);
        this.activity.loadTopics();
    }
}
