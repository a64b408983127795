/*
 * Chooses the pay button's action from login state. A logged-in user without a bound phone is sent
 * to bind one, a bound user goes to validateAndPay, and a guest goes to verifyAndPay only when the
 * phone field is not blank.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

import org.apache.commons.lang3.StringUtils;

class PayButtonClickListener implements View.OnClickListener {
	private final ShopPayActivity activity;

	PayButtonClickListener(ShopPayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (PrefsUtil.isLoggedIn()) {
			if (!PrefsUtil.isPhoneBound()) {
				// 先跳转至绑定手机号页
				AppUtils.showToast(activity, "下单请先绑定手机号");
				final Intent intent = new Intent(activity.context, BindPhoneActivity.class);
				activity.startActivity(intent);
			} else {
				activity.validateAndPay();
			}
		} else {
			// isBlank treats whitespace-only input as empty, so "  " shows the toast.
			if (!StringUtils.isBlank(activity.phoneEdit.getText().toString())) {
				activity.verifyAndPay();
			} else {
				AppUtils.showToast(activity, "请输入正确的手机号");
			}
		}
	}
}
