/*
 * Result router for MyNowOrderActivity that sequences the order flow from the codes its callbacks
 * send. Coupons arriving (118 or 119) trigger requestOrderDetail. A successful bind check (106)
 * requests an SMS code for phoneNumber. A successful login (102) saves the mobile and submits the
 * order. A successful submission (601) opens the next screen. Most failure codes close
 * progressDialog and show a toast.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;

class NowOrderHandler extends Handler {
	
	final MyNowOrderActivity activity;
	
	NowOrderHandler(MyNowOrderActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			AppUtils.showToast(activity.context, "请检查您的网络");
			break;
		case 2:
            activity.loadData();
			break;
		case 119:
		case 118:
            activity.requestOrderDetail();
			break;
			// 成功获取验证码
		case 100:
            activity.codeEdit.setText(activity.verificationCode);
			AppUtils.showToast(activity, "获得验证码成功");
            activity.progressDialog.dismiss();
			break;
			// 获取验证码失败
		case 101:
			AppUtils.showToast(activity, "获得验证码失败");
            activity.progressDialog.dismiss();
			break;
			// 登录成功
		case 102:
			PrefsUtil.set("mobile", activity.phoneNumber);
            activity.submitOrder();
			break;
			// 登录失败
		case 103:
            activity.progressDialog.dismiss();
			break;
			// 验证绑定手机成功
		case 106:
			activity.requestSmsCode(activity.phoneNumber);
			break;
			// 验证绑定手机失败
		case 107:
			activity.showBindDialog();
            activity.progressDialog.dismiss();
			break;
		case 600:
            activity.orderAdapter.notifyDataSetChanged();
            activity.refreshPriceViews();
			break;
		case 601:
			AppUtils.showToast(activity.context, "提交订单成功！");
            // extraText holds the order id that SubmitOrderCallback2 stored, and when it is empty
            // nothing opens. An orderModel of "1" leads to SelectPaymentActivity, and anything
            // else leads to order details.
            if (!activity.extraText.equals("")) {
				Intent intent = new Intent();
				intent.putExtra("orderid", activity.extraText);
				if (activity.orderModel.equals("1")) {
					intent.setClass(activity, SelectPaymentActivity.class);
				} else {
					intent.setClass(activity, MyOrderDetailsAcitivity.class);
				}
				activity.startActivity(intent);
				Logger.logTestInfo("MyNowOrderActivity", "返回订单号" + activity.extraText);
                activity.finish();
			}
			break;
		case 602:
            activity.progressDialog.dismiss();
			AppUtils.showToast(activity.context, "提交菜单失败！");
			break;
		}
	}
}
