/*
 * Routes the withdraw button in MyMoneyActivity, opening either EnchashmentActivity or
 * BindBankCardActivity for result with request code 120. A blank userPhone, or the literal text
 * "null", counts as no account and leads to card binding.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import org.apache.commons.lang3.StringUtils;

class EnchashmentClickListener implements View.OnClickListener {
	
	final MyMoneyActivity activity;
	
	EnchashmentClickListener(MyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 提现前检查银行卡
		if (StringUtils.isNotBlank(this.activity.userPhone) && !this.activity.userPhone.equals("null")) {
			Intent intent = new Intent(this.activity.activity, EnchashmentActivity.class);
			// userPhone carries the bank account and userName the balance, both set by
			// MoneyInfoCallback.
			intent.putExtra("bankCode", this.activity.userPhone);
			intent.putExtra("money", this.activity.userName);
			this.activity.startActivityForResult(intent, 120);
		} else {
			Intent intent = new Intent(this.activity.activity, BindBankCardActivity.class);
			this.activity.startActivityForResult(intent, 120);
		}
	}
}
