/*
 * Starts WeChat Pay from the payment screen. If the WeChat app package is installed, it shows a
 * cancelable progress dialog, reports event P001 with the order number and calls startWeChatPay.
 * Otherwise it only shows a toast saying WeChat is not installed.
 */
package com.hr.order.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.hr.util.AppUtils;

class WeChatPayClickListener implements OnClickListener {
    private final SelectPaymentActivity activity;

    WeChatPayClickListener(SelectPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if(AppUtils.isPackageInstalled(activity, "com.tencent.mm")) {

            // Stored on the screen so WeChatPayCallback can dismiss it when the reply carries a
            // non-zero code.
            activity.progressDialog = ProgressDialog.show(activity,
                null, "启动微信支付,稍等...", true);
            activity.progressDialog.setCancelable(true);
            AppUtils.reportEvent(activity, "P001", activity.orderNo,
                "微信支付");

            activity.startWeChatPay();
        }else{
            AppUtils.showToast(activity, "您未安装微信");
        }
    }
}
