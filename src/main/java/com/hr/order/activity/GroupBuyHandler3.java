/*
 * Turns the what codes sent by ShopGroupBuyActivity's network callbacks into screen updates. Code
 * 1 shows a load-failure toast, 2 and 3 refresh the group-buy list, and 1000 shows the shop
 * activities.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

class GroupBuyHandler3 extends Handler {
    final ShopGroupBuyActivity activity;

    GroupBuyHandler3(ShopGroupBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
        case 1:
            AppUtils.showToast(activity.context, "获取失败!");
            break;
        case 2:
        case 3:
            // With no group buys the section title is hidden, but the list is still refreshed.
            if (activity.groupBuys.size() <= 0) {
                activity.sectionTitle.setVisibility(View.GONE);
            } 
            activity.refreshList();
            break;
        case 1000:
        	activity.showActivities();
        	break;
        // Code 4, sent by failures on later pages, ends up here and changes nothing.
        default:
            break;
        }
    }

}
