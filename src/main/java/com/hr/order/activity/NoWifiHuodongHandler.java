/*
 * Handles ShopsNoWifiHuodongActivity's messages on its thread, and every handled code hides the
 * loading layout (8 is View.GONE). Code 0 shows a network toast first. Code 116, sent by
 * CouponActionResponseHandler after a successful load, calls loadData first. Code 117, its failure
 * code, only hides the layout. Other codes are ignored.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class NoWifiHuodongHandler extends Handler {
    final ShopsNoWifiHuodongActivity activity;

    NoWifiHuodongHandler(ShopsNoWifiHuodongActivity shopsnowifihuodongactivity) {
        activity = shopsnowifihuodongactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 0: // 无网络
                AppUtils.showToast(activity, "请检查您的网络!");
                activity.loadingLayout.setVisibility(8);
                break;
            case 116:
                activity.loadData();
                activity.loadingLayout.setVisibility(8);
                break;
            case 117:
                activity.loadingLayout.setVisibility(8);
                break;
            default:
                break;
        }
    }
}
