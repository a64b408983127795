/*
 * Applies the entrant-list result from EntrantCallback. On 1000 it updates the title with the
 * count first, then replaces the list when arg1 equals refreshType, or else appends the page. On 0
 * it stops the refresh and shows a network toast. Code 5 has no case, so refresh and load-more are
 * not stopped for it.
 */
package com.hr.activity.local;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

class EntrantHandler extends Handler {

    final EntrantActivity activity;

    EntrantHandler(EntrantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 0:
                AppUtils.showToast(activity, "请检查您的网络");
                activity.listView.stopRefresh();
                activity.refreshEnabled = true;
                break;
            case 1000:
                // selectedIndex holds the count that the callback read from the response.
                activity.titleView.setText("报名者(" + activity.selectedIndex + "人)");
                if (msg.arg1 == activity.refreshType) {
                    activity.listView.setRefreshTime("刚刚");
                    activity.listView.setPullLoadEnable(true);

                    // 关闭正在加载界面
                    if (activity.unusedFlag) {
                        activity.loadingLayout.setVisibility(View.GONE);
                        activity.unusedFlag = false;
                    }

                    activity.listView.stopRefresh();
                    // Re-enabling refresh lets the next pull start a request.
                    activity.refreshEnabled = true;
                    activity.adapter.setApplyUsers(activity.applyUsers);

                    activity.listView.setAdapter(activity.adapter);
                } else {
                    // Paging is allowed again once this page has arrived.
                    activity.loadMoreEnabled = true;
                    activity.listView.stopLoadMore();
                    activity.adapter.appendApplyUsers(activity.applyUsers);

                    activity.adapter.notifyDataSetChanged();
                }
                break;
        }
    }

}
