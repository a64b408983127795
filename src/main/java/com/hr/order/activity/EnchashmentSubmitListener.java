/*
 * Checks a withdrawal amount against the balance before calling submitWithdraw and showing a
 * progress dialog.
 */
package com.hr.order.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.StringUtils;

class EnchashmentSubmitListener implements View.OnClickListener {
	final EnchashmentActivity activity;

	EnchashmentSubmitListener(EnchashmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A parse failure is swallowed, leaving balance and amount at their previous values; empty
		// input is caught by the next check.
		try {
			activity.balance = Float.parseFloat(activity.money);
			activity.amount = Float.parseFloat(activity.moneyEdit.getText().toString());
		} catch (Exception e) {
		}

		if (StringUtils.isEmpty(activity.moneyEdit.getText().toString())) {
			AppUtils.showToast(activity, "请输入提现金额!");
		} else if (activity.balance < activity.amount || activity.balance == 0) {
			AppUtils.showToast(activity, "余额不足!");
		} else {
			activity.submitWithdraw();
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setMessage("正在提现");
			activity.progressDialog.show();
		}
	}
}
