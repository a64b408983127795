/*
 * Main-thread dispatcher for SubjectActivity's topic loading. SubjectResponseHandler sends what 2
 * for a first page, 3 for later pages, and 1 or 4 for failed loads, and this class shows toasts or
 * refreshes the list to match. Whatever the code, stopRefresh runs at the end so the refresh
 * indicator is cleared.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class SubjectHandler extends Handler
{
    final SubjectActivity activity;

    SubjectHandler(SubjectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message message)
    {
        switch (message.what)
        {
        case 0:
            AppUtils.showToast(this.activity.context, "请检查您的网络!");
            break;
        case 1:
            AppUtils.showToast(this.activity.context, "获取失败!");
            break;
        case 2:
            if (this.activity.adapter != null)
                this.activity.adapter.notifyDataSetChanged();
            this.activity.loadData();
            this.activity.stopRefresh();
            break;
        case 3:
            // dataSource holds only the latest page, so an empty topicList means that page
            // returned nothing.
            if (this.activity.dataSource.topicList.size() == 0)
                AppUtils.showToast(this.activity.context, "没有更多了");
            if (this.activity.adapter != null)
                this.activity.adapter.notifyDataSetChanged();
            this.activity.loadingLayout.setVisibility(8);
            break;
        case 4:
            AppUtils.showToast(this.activity.context, "获取失败!");
            break;
        default:
            break;
        }
        this.activity.stopRefresh();
    }
}
