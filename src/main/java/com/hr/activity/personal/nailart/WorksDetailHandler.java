/*
 * Turns the what codes sent by the WorksDetailActivity callbacks into UI updates. A 1000 from the
 * project reply redraws the work and then loads addresses for logged-in users, while a 1000 with
 * arg1 1 from the address count is ignored. Codes 0, 1, 5, 400 and 402 show toasts, and 401 opens
 * OrderAffirmActivity with the new order id. Each handled case first removes any queued messages
 * with the same code.
 */
package com.hr.activity.personal.nailart;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class WorksDetailHandler extends Handler {
    final WorksDetailActivity activity;

    WorksDetailHandler(final WorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 成功获取数据
            case 1000:
                // The address-count reply (arg1 1) has nothing to reload.
                if (msg.arg1 == 1) {
                    break;
                }
                activity.messageHandler.removeMessages(1000);

                activity.loadData();

                activity.loadingLayout.setVisibility(View.GONE);
                // 如果已经登录，则直接请求其地址
                if (PrefsUtil.isLoggedIn()) {
                    // false asks only for the address count, without opening an address screen
                    // afterwards.
                    activity.loadAddressList(false);
                }
                break;
            case 0:
                activity.messageHandler.removeMessages(0);
                AppUtils.showToast(activity.context, "请检查您当前的网络！");
                break;
            case 1:
                activity.messageHandler.removeMessages(1);
                AppUtils.showToast(activity.context, "获取失败！");
                break;
            // 获取数据失败
            case 5:
                activity.messageHandler.removeMessages(5);
                AppUtils.showToast(activity.context, "获取失败！");
                break;
            case 401:
                activity.messageHandler.removeMessages(401);
                // progressDialog must exist here, because it is dismissed without a null check.
                activity.progressDialog.dismiss();
                AppUtils.showToast(activity.context, "提交成功！");
                final Intent intent = new Intent(activity.context,
                        OrderAffirmActivity.class).putExtra("orderid",
                        "" + activity.flagIndex);
                intent.putExtra("data", activity.projectResult.data);
                activity.startActivity(intent);
                break;
            case 400:
                activity.messageHandler.removeMessages(400);
                AppUtils.showToast(activity.context, "提交失败！");
                break;
            case 402:
                activity.messageHandler.removeMessages(402);
                AppUtils.showToast(activity.context, "提交失败！");
                break;
            default:
                break;
        }
    }
}
