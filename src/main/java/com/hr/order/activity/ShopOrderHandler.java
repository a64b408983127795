/*
 * Handles ShopOrderActivity's message codes: 0 for a network error, 1 for a loaded page of dishes,
 * 3 for a list change, and 114/115 for category loading results. Codes 0, 1 and 3 end by calling
 * stopLoading on the list. The loading layout is hidden for every handled code except 3.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

class ShopOrderHandler extends Handler {
    final ShopOrderActivity activity;

    ShopOrderHandler(ShopOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            activity.loadinglayout.setVisibility(View.GONE);
            AppUtils.showToast(activity, "检查网络设置！");
            activity.stopLoading();
            break;
        case 1:
            if (activity.orderList.size() > 0) {
                if (activity.orderAdapter != null) {
                    activity.orderAdapter.notifyDataSetChanged();
                } else {
                    // The adapter is created on the first non-empty result, built from orderList
                    // and set on listOrder. Later results only notify it.
                    activity.orderAdapter = activity.new OrderAdapter(activity, activity.orderList);
                    activity.listOrder.setAdapter(activity.orderAdapter);
                }
                activity.refreshList();
            } else {
                // An empty result keeps the current adapter, tells it of the cleared list and shows
                // a toast, and loading still stops below.
                if (activity.orderAdapter != null)
                    activity.orderAdapter.notifyDataSetChanged();
                AppUtils.showToast(activity, "没有相关菜品！");
            }
            activity.loadinglayout.setVisibility(View.GONE);
            activity.stopLoading();
            break;
        case 3:
            // Code 3 expects orderAdapter to exist already, since it is used without a null check.
            activity.orderAdapter.notifyDataSetChanged();
            activity.stopLoading();
            break;

        case 114:
            // Once categories have arrived, loadData starts the next load and the loading layout
            // is hidden.
            activity.loadData();
            activity.loadinglayout.setVisibility(View.GONE);
            break;
        case 115:
            activity.loadinglayout.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }
}
