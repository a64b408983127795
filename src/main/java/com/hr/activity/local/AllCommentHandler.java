/*
 * Turns the result codes that CommentsCallback posts into list updates on AllCommentActivity. Both
 * branches of 1000 read activity.commentList, which the callback fills before it sends the
 * message. A message whose arg1 equals refreshType replaces the adapter's contents, and any other
 * arg1 appends to them.
 */
package com.hr.activity.local;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

/**
 * Applies a loaded comment page on the UI thread; only 0 (no network) and 1000 are handled, so 5
 * from the callback does nothing here.
 */
class AllCommentHandler extends Handler {

    final AllCommentActivity activity;

    AllCommentHandler(AllCommentActivity activity) {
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
                // arg1 holds the page start the callback was built with, so only a reply for the
                // refresh page start resets the list.
                if (msg.arg1 == activity.refreshType) {
                    activity.listView.setRefreshTime("刚刚");
                    activity.listView.setPullLoadEnable(true);
                    // unusedFlag is cleared on the first successful refresh, so the loading layout
                    // is hidden at most once.
                    if (activity.unusedFlag) {
                        activity.loadingLayout.setVisibility(View.GONE);
                        activity.unusedFlag = false;
                    }
                    activity.listView.stopRefresh();
                    activity.refreshEnabled = true;
                    activity.adapter.setComments(activity.commentList);
                    // The adapter is set again after setComments so that the list view redraws
                    // from the new page.
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    // Paging is allowed again only when a page arrives.
                    activity.loadMoreEnabled = true;
                    activity.listView.stopLoadMore();
                    activity.adapter.addComments(activity.commentList);
                    activity.adapter.notifyDataSetChanged();
                }
                break;
        }
    }

}
