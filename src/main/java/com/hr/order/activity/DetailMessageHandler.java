/*
 * Turns detail-loading result codes into UI: 0 and 5 show toasts, 1000 fills the screen through
 * loadDetail, and other codes are ignored.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class DetailMessageHandler extends Handler {
    final GroupBuyDetailActivity activity;

    DetailMessageHandler(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                AppUtils.showToast(activity.context, "请检查您的网络!");
                break;
            case 5:
                AppUtils.showToast(activity.context, "操作失败!");
                break;
            case 1000:
                activity.loadDetail();
                break;
        }
    }
}
