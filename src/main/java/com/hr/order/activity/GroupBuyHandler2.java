/*
 * Main-thread dispatcher for MyGroupBuyAcitivity messages posted by the list and action responses.
 * It shows toasts for network and fetch errors, redraws the adapter and shows the list for loaded
 * pages, shows the server text for 149, and after a successful action (150) leaves delete mode and
 * reloads page 1. Every message ends in onLoadFinished.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

import org.apache.commons.lang3.StringUtils;

class GroupBuyHandler2 extends Handler {
    final MyGroupBuyAcitivity activity;

    GroupBuyHandler2(MyGroupBuyAcitivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message message) {
        switch (message.what) {
            case 0:
                AppUtils.showToast(activity.activityContext, "请检查您的网络!");
                break;

            case 1:
                AppUtils.showToast(activity.activityContext, "获取失败!");
                break;

            // Case 2 is a first page: the list is shown even without an adapter. Case 3, a later
            // page, shows it only when an adapter exists.
            case 2:
                if (activity.orderAdapter != null) {
                    activity.orderAdapter.notifyDataSetChanged();
                }
                activity.groupListView.setVisibility(0);
                break;

            case 3:
                if (activity.orderAdapter != null) {
                    activity.orderAdapter.notifyDataSetChanged();
                    activity.groupListView.setVisibility(0);
                }
                break;

            case 4:
                AppUtils.showToast(activity.activityContext, "获取失败!");
                break;

            case 149:
                // A blank title means there is no server text, so no toast is shown.
                if (StringUtils.isNotBlank(activity.currentTitle)) {
                    AppUtils.showToast(activity.activityContext, activity.currentTitle);
                }
                break;

            case 150:
            	// Going back to page 1 makes the list response clear the orders before refilling
            	// them.
            	activity.pageNo = 1;
            	activity.isDeleteMode = false;
            	activity.deleteSureButton.setVisibility(8);
            	activity.loadOrders();
                break;
        }
        activity.onLoadFinished();
    }
}
