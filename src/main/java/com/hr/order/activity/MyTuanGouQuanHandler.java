/*
 * Runs on the main thread and turns a load result code, sent by MyTuanGouQuanJsonCallback, into UI
 * changes on MyTuanGouQuanActivity. Every handled code hides the loading layout. Code 1000 means
 * the request succeeded, 5 means the load failed and 0 means there is no network.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.adapter.GroupBuyAdapter2;
import com.hr.util.AppUtils;

class MyTuanGouQuanHandler extends Handler {

    final MyTuanGouQuanActivity activity;

    MyTuanGouQuanHandler(MyTuanGouQuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                // If the list is empty after a success, only a toast is shown, so the list view
                // keeps whatever adapter it had before.
                if (this.activity.dataList.size() > 0) {
                    this.activity.loadingLayout.setVisibility(View.GONE);
                    // The adapter is rebuilt over the activity's shared dataList, which the
                    // callback has already filled before it posts 1000.
                    this.activity.adapter = new GroupBuyAdapter2(this.activity,
                            this.activity.dataList);
                    this.activity.listView.setAdapter(activity.adapter);
                }
                else {
                    this.activity.loadingLayout.setVisibility(View.GONE);
                    AppUtils.showToast(this.activity, "\u60a8\u8fd8\u6ca1\u6709\u56e2\u8d2d\u5238");
                }
                break;
            case 5:
                this.activity.loadingLayout.setVisibility(View.GONE);
                AppUtils.showToast(this.activity, "\u52a0\u8f7d\u5931\u8d25");
                break;
            case 0:
                this.activity.loadingLayout.setVisibility(View.GONE);
                AppUtils.showToast(this.activity, "\u65e0\u7f51\u7edc");
                break;
        }
    }
}
