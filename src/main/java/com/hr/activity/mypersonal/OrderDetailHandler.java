package com.hr.activity.mypersonal;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class OrderDetailHandler extends Handler {

    final MyNailArtOrderDetailActivity activity;

    OrderDetailHandler(MyNailArtOrderDetailActivity myNailArtOrderDetailActivity) {
        super();
        activity = myNailArtOrderDetailActivity;
    }

    /**
     * what 1000 shows the detail, 5 shows an error toast and 0 the no-network toast; other values,
     * such as an unset what after a nonzero code, are ignored.
     */
    public void handleMessage(Message message) {
        switch (message.what) {
        case 1000:
            activity.loadData();
            break;
        case 5:
            AppUtils.showToast(activity.context, "获取订单信息失败!");
            break;
        case 0:
            AppUtils.showToast(activity.context, "请检查您的网络!");
            break;
        }
    }
}
