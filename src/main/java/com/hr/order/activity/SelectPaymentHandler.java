/*
 * Drives the payment screen from its callbacks' messages. Code 2 hides loading and shows the
 * payable total. Code 1000 installs a PaymentAdapter for the list carried in obj. Code 100 asks
 * the screen to reload payments, and code 0 reports no network. There is no default branch, so
 * codes such as 1 and 5 pass through with no action.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.adapter.PaymentAdapter;
import com.hr.entity.PaymentEntity;
import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

class SelectPaymentHandler extends Handler {
    private final SelectPaymentActivity activity;

    SelectPaymentHandler(SelectPaymentActivity activity) {
        this.activity = activity;
    }

    /**
     * Handle the pay list show message and pay message.
     *
     * @param msg
     *            message.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 2: // 获取优惠券信息
            activity.hideLoading();
            // With a discount, calcPayable is given totalAmount; without one it is given 0.0. The
            // result is formatted to two decimals, so 12.5 becomes "12.50", and inserted into the
            // total string resource.
            if (activity.discountApplied) {
                activity.totalText.setText(String.format(activity
                    .getResources().getString(R.string.total), ""
                    + new DecimalFormat("#0.00")
                        .format(activity.calcPayable(activity.totalAmount))));
            } else {
                activity.totalText.setText(String.format(activity
                    .getResources().getString(R.string.total), ""
                    + new DecimalFormat("#0.00")
                        .format(activity.calcPayable(0.0))));
            }
            activity.loadingLayout.setVisibility(View.GONE);
            break;
        case 1000: // 获取支付列表信息
            // Unchecked cast: a sender of 1000 that wants a list shown must put an ArrayList of
            // PaymentEntity in obj.
            ArrayList<PaymentEntity> payments = (ArrayList<PaymentEntity>) msg.obj;
            // Kept on the screen because PaymentItemClickListener reads items back from this
            // adapter by position.
            activity.paymentAdapter = new PaymentAdapter(activity, payments);
            activity.paymentList.setAdapter(activity.paymentAdapter);
            break;
        case 100:
            activity.reloadPayment();
            break;
        case 0: // 无网络
            activity.hideLoading();
            AppUtils.showToast(activity, "请检查您的网络!");
            break;
        }
    }
}
