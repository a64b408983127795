/*
 * Applies ShopsListActivity's loading results on its thread, and each handled code hides the
 * loading layout (8 is View.GONE). Code 0 shows a failure toast. Code 1 means a page of shops has
 * arrived. Code 114 calls loadData first. Code 115 only hides the layout. Other codes are ignored.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class ShopsListHandler extends Handler {
    final ShopsListActivity activity;

    ShopsListHandler(ShopsListActivity shopslistactivity) {
        activity = shopslistactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 0:
                AppUtils.showToast(activity, "\u52A0\u8F7D\u5931\u8D25");
                activity.loadingLayout.setVisibility(8);
                break;
            case 1:
                // Categories are reloaded on every case-1 message, before the shop list is
                // refreshed.
                activity.loadCategories();
                // The adapter is created the first time shops arrive and reused after that, so
                // later pages only notify it.
                if(activity.shops.size() > 0) {
                    if(activity.shopAdapter != null)
                        activity.shopAdapter.notifyDataSetChanged();
                    else {
                        activity.shopAdapter = new com.hr.adapter.ShopListAdapter(activity, activity.shops);
                        activity.listView.setAdapter(activity.shopAdapter);
                    }
                } else {
                    // With no shops, an existing adapter is still notified so a cleared list is
                    // redrawn empty, and a toast reports the empty result.
                    if(activity.shopAdapter != null)
                        activity.shopAdapter.notifyDataSetChanged();
                    AppUtils.showToast(activity, "\u6CA1\u6709\u76F8\u5173\u5546\u54C1\uFF01");
                }
                activity.loadingLayout.setVisibility(8);
                // onLoadFinish runs after every case-1 message, whether or not any shops arrived.
                activity.onLoadFinish();
                break;
            case 114:
                activity.loadData();
                activity.loadingLayout.setVisibility(8);
                break;
            case 115:
                activity.loadingLayout.setVisibility(8);
                break;
            default:
                break;
        }
    }
}
