/*
 * Turns numeric message codes into UI updates and next steps for the shopping cart activity:
 * dismissing progress or loading views, showing toasts, recomputing the payable amount once coupon
 * data arrives, filling in the SMS code, and chaining the verification and order-submit steps. It
 * reads and writes the activity's fields directly, so whoever sends a code must first set the
 * fields that case reads, such as the verification code, phone number or returned order id. Codes
 * without a case are ignored.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;

class ShopCartHandler extends Handler {
    /**
     * Owned activity whose views and price fields every case touches; the handler is built in the
     * activity, so messages run on that thread's looper.
     */
    private final ShopCartctivity activity;

    ShopCartHandler(ShopCartctivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0: // 无网络
            activity.progressDialog.dismiss();
            AppUtils.showToast(activity, "网络不可用，请检查网络连接");
            break;
        case 1: // 获取优惠券信息失败
            AppUtils.showToast(activity,"优惠券获取失败");
            activity.loadingLayout.setVisibility(View.GONE);
            break;
        case 2: // 获取优惠券信息成功
            if (activity.getSelectedCoupon() != null
                    && !activity.getSelectedCoupon().equals("")) {
                activity.couponPrice = Double.valueOf(activity.getSelectedCoupon()
                    .getPrice());
                activity.couponText.setText(activity.couponPrice + "");
                // The coupon is subtracted from cart plus freight, e.g. cart 50.0, freight 5.0 and
                // coupon 10.0 give a pay price of 45.0.
                activity.payPrice = activity.cartTotal + activity.freight
                        - activity.couponPrice;
                activity.totalPriceText.setText(AppUtils
                    .formatPrice(activity.payPrice) + "");
            } else {
                // With no coupon the discount is reset to zero so a previously applied coupon is
                // not still subtracted.
                activity.couponPrice = 0.0;

                activity.payPrice = activity.cartTotal + activity.freight;

                activity.couponText.setText("暂无优惠劵");
                activity.totalPriceText.setText(activity.payPrice + "");
            }
            activity.loadingLayout.setVisibility(View.GONE);
            break;
        case 100: // 获取验证码成功
            activity.codeEdit.setText(activity.verificationCode);
            activity.codeEdit.setEnabled(false);
            AppUtils.showToast(activity, "获得验证码成功");
            activity.progressDialog.dismiss();
            break;
        case 101: // 获取验证码失败
            AppUtils.showToast(activity, "获得验证码失败");
            activity.progressDialog.dismiss();
            break;
        case 106:
            // Sends the SMS code to the phone number already stored on the activity.
            activity.sendSmsCode(activity.phoneNumber);
            break;
        case 107:
            activity.showConfirmDialog();
            activity.progressDialog.dismiss();
            break;
        case 102:
            Intent intent = new Intent();
            // 保存登录的手机号
            PrefsUtil.put("mobile", activity.phoneNumber);
            // The phone number is saved before submitting, so it is kept even if submission then
            // fails.
            activity.submitOrder();
            break;
        case 103:
            activity.progressDialog.dismiss();
            break;
        case 601: // 提交订单成功
            activity.progressDialog.dismiss();
            // The returned order id is held in desc; when it is empty, nothing opens and the cart
            // stays open.
            if (!activity.desc.equals("")) {
                AppUtils.showToast(activity, "提交订单成功！");
                Intent intent2 = new Intent();
                intent2.putExtra("orderid", activity.desc);
                // These extras are copied from the displayed text views, so the confirmation
                // screen gets the formatted strings shown in the cart.
                intent2.putExtra("yunfei", activity.freightText.getText()
                    .toString());
                intent2.putExtra("songhuoTime", activity.sendTimeText.getText()
                    .toString());
                intent2.putExtra("titalPrice",
                    activity.totalPriceText.getText().toString());
                intent2.putExtra("islianjie", false);
                intent2.setClass(activity,
                    SureShopOrderActivity.class);
                activity.startActivity(intent2);
                Logger.logTestInfo(activity.logTag,
                    "返回订单号" + activity.desc);
                // Finishing removes the cart from the back stack once the order is placed.
                activity.finish();
            }
            break;
        case 602: // 提交订单失败
            activity.progressDialog.dismiss();
            AppUtils.showToast(activity, "提交失败！");
            break;
        default:
            break;
        }
    }
}
