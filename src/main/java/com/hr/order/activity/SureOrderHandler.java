/*
 * Main-thread state machine for SureOrderActivity, driven by codes that the response handlers
 * send: coupon loading (1, 2), verification and login (100 to 107), and order submission (601,
 * 602). The checkout chain runs 106 to requestSmsCode, 100 fills in the code, 102 saves the phone
 * and calls submitOrder, and 601 moves on to payment or a success screen. Several branches dismiss
 * progressDialog, so it must be non-null when those codes arrive.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class SureOrderHandler extends Handler
{
    final SureOrderActivity activity;

    SureOrderHandler(SureOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 0: // 无网络
            this.activity.progressDialog.dismiss();
            AppUtils.showToast(this.activity, "网络不可用，请检查网络连接");
            break;
        case 1:
            AppUtils.showToast(this.activity, "优惠券获取失败");
            break;
        case 2:
            // With a best coupon, its price becomes discountedPrice; otherwise the discount is 0
            // and the label says no coupon is available.
            if ((this.activity.getBestCoupon() != null) && (!this.activity.getBestCoupon().equals("")))
            {
                this.activity.discountedPrice = Double.valueOf(this.activity.getBestCoupon().getPrice());
                this.activity.couponView.setText("-" + this.activity.discountedPrice + "元");
            }
            else
            {
                this.activity.discountedPrice = 0.0D;
                this.activity.couponView.setText("暂无优惠劵");
            }
            // Final price = cart total + delivery fee − discount; for example, a total of 50.0, a
            // fee of 5.0 and a 10.0 coupon give 45.0.
            this.activity.finalPrice = (AppUtils.getTotalPrice() + this.activity.deliveryFee - this.activity.discountedPrice);
            this.activity.finalPriceView.setText("" + this.activity.finalPrice);
            break;
        case 100:
            this.activity.verifyCodeInput.setText(this.activity.verifyCode);
            AppUtils.showToast(this.activity, "获得验证码成功");
            this.activity.progressDialog.dismiss();
            break;
        case 101:
            AppUtils.showToast(this.activity, "获得验证码失败");
            this.activity.progressDialog.dismiss();
            break;
        case 102:
            // Login succeeded: the phone is saved under "mobile" before the order is submitted.
            PrefsUtil.put("mobile", this.activity.phone);
            this.activity.submitOrder();
            break;
        case 103:
            this.activity.progressDialog.dismiss();
            break;
        case 106:
            this.activity.requestSmsCode(this.activity.phone);
            break;
        case 107:
            this.activity.showLoginDialog();
            this.activity.progressDialog.dismiss();
            break;
        case 601:
            this.activity.progressDialog.dismiss();
            // An empty orderTag means no order id came back, so this branch only closes the
            // dialog.
            if (!this.activity.orderTag.equals(""))
            {
                AppUtils.showToast(this.activity, "提交订单成功！");
                Intent intent = new Intent();
                intent.putExtra("orderid", this.activity.orderTag);
                // payType 0 goes to SelectPaymentActivity with ordertype 101; payType 1 goes to
                // SubOroderSuccAcitivity with the order number held in remark.
                if (this.activity.payType == 0)
                {
                    intent.putExtra("ordertype", 101);
                    intent.setClass(this.activity, SelectPaymentActivity.class);
                }
                else if (this.activity.payType == 1)
                {
                    intent.putExtra("ordernumber", this.activity.remark);
                    intent.setClass(this.activity, SubOroderSuccAcitivity.class);
                }
                this.activity.startActivity(intent);
                this.activity.finish();
            }
            break;
        case 602:
            this.activity.progressDialog.dismiss();
            AppUtils.showToast(this.activity, "提交菜单失败！");
            break;
        default:
            break;
        }
    }
}
