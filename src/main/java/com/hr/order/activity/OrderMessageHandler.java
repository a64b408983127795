/*
 * Drives the order screen from result codes posted by the network callbacks: verification code
 * (100/101), login (102), pre-check (106/107) and order submission (400/300). Each branch updates
 * views, dismisses progressDialog where needed and moves the flow to its next step, so a
 * callback's what value decides what happens next.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class OrderMessageHandler extends Handler {

    final GroupOrderActivity activity;

    OrderMessageHandler(GroupOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                AppUtils.showToast(activity.context, "请检查您的网络!");
                break;
            case 100:
                // The received code is shown on the button, which is then disabled so it cannot
                // request a second code.
                activity.getCodeButton.setText(activity.verificationCode);
                activity.getCodeButton.setEnabled(false);
                AppUtils.showToast(activity, "获得验证码成功");
                activity.progressDialog.dismiss();
                break;
            case 101:
                AppUtils.showToast(activity, "获得验证码失败");
                activity.progressDialog.dismiss();
                break;
            case 400:
                // Null-checked here, unlike in the 100, 101 and 107 branches.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                AppUtils.showToast(activity.context, "提交订单成功！");
                // extraText holds the order id set by SubmitOrderCallback; only a non-empty id
                // opens payment with order type 101 and closes this screen.
                if (!activity.extraText.equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("orderid", activity.extraText);
                    intent.putExtra("ordertype", 101);
                    intent.setClass(activity, SelectPaymentActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            case 300:
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                AppUtils.showToast(activity.context, "提交订单失败！");
                break;
            case 102:
                Intent loginIntent = new Intent();
                // After a successful login, the phone is saved under mobile and submitOrder runs.
                PrefsUtil.putValue("mobile", activity.phone);
                activity.submitOrder();
                break;
            case 107:
                // Shown after a failed pre-check.
                activity.showDeliveryPopup();
                activity.progressDialog.dismiss();
                break;
            case 106:
                // A passed pre-check sends the verification code to activity.phone.
                activity.sendMobileCode(activity.phone);
                break;
            // Codes not listed here, such as 103, are ignored.
            default:
                break;
        }
    }
}
