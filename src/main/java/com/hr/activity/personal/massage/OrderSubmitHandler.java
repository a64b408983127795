/*
 * Shows the outcome of the order page's network steps. 401 fills the order number and creation
 * time labels from the activity fields and toasts success. 400 and 402 toast a submit failure, 4 a
 * fetch failure and 0 a network hint.
 */
package com.hr.activity.personal.massage;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class OrderSubmitHandler extends Handler {
    private final OrderSubmitActivity activity;

    OrderSubmitHandler(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {

        switch (msg.what) {
            case 401:
                // removeMessages drops any other queued message with the same code before the
                // toast is shown.
                activity.handler.removeMessages(401);
                AppUtils.showToast(activity, "提交成功！");
                activity.orderNumberView.setText("订单号: " + activity.contactPhone);
                activity.createTimeView.setText("创建订单时间: " + activity.contactName);
                break;
            case 400:
                activity.handler.removeMessages(400);
                AppUtils.showToast(activity, "提交失败！");
                break;
            case 402:
                activity.handler.removeMessages(402);
                AppUtils.showToast(activity, "提交失败！");
                break;
            case 4:
                AppUtils.showToast(activity, "获取失败!");
                break;
            case 0:
                AppUtils.showToast(activity, "请检查您的网络!");
                break;

            default:
                break;
        }
    }
}
