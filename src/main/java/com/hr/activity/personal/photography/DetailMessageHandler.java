/*
 * Runs the detail screen's reactions to codes posted on uiHandler. Code 1000 triggers loadData,
 * and 0 and 4 report network and fetch errors. Code 401 closes the submit dialog and opens the
 * order screen for the new order, and 400 and 402 report a failed submission. Codes not listed,
 * such as the 5 sent by the callbacks' failure paths, fall through without action.
 */
package com.hr.activity.personal.photography;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class DetailMessageHandler extends Handler {
    final PhotographyDetailActivity activity;

    DetailMessageHandler(PhotographyDetailActivity photographyDetailActivity) {
        activity = photographyDetailActivity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1000:{
                activity.loadData();
                break;
            }
            case 0:{
                AppUtils.showToast(activity.context, "请检查您的网络!");
                break;
            }
        case 4:{
            AppUtils.showToast(activity.context, "获取失败!");
            break;
        }
            case 401:{
                activity.uiHandler.removeMessages(401);
                activity.submitDialog.dismiss();
                AppUtils.showToast(activity.context, "提交成功！");
                // itemCount holds the order id stored by SubmitOrderCallback, sent as a string
                // under "orderid".
                Intent intent = new Intent(activity.context, PhotographOrderActivity.class).putExtra("orderid", activity.itemCount + "");
                activity.startActivity(intent);
                break;
            }
            case 402:{
                activity.uiHandler.removeMessages(402);
                AppUtils.showToast(activity.context, "提交失败！");
                break;
            }
            case 400:{
                activity.uiHandler.removeMessages(400);
                AppUtils.showToast(activity.context, "提交失败！");
                break;
            }
        }
    }
}
