/*
 * Handles news-list results on the main thread: code 2, sent by CompanyNewsListCallback after
 * parsing, calls loadData, and code 0 toasts a network-check message. Other codes are ignored.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class CompanyNewsHandler extends Handler {
    final CompanyNewsActivity activity;

    CompanyNewsHandler(CompanyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                AppUtils.showToast(activity.context, "请检查您的网络");
                break;
            case 2:
                activity.loadData();
                break;
        }
    }
}
