/*
 * Updates MyMoneyActivity's views from the codes MoneyInfoCallback sends. Code 1000 hides the
 * loading layout and shows the balance held in userName, formatted by AppUtils.formatPrice. It
 * then chooses between the bound-card layout and the add-card layout, each with its own note text.
 * Codes 5 and 0 only hide the loading layout, and 0 also shows a network toast.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

import org.apache.commons.lang3.StringUtils;

class MoneyHandler extends Handler {
	
	final MyMoneyActivity activity;
	
	MoneyHandler(MyMoneyActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			activity.loadingLayout.setVisibility(View.GONE);
			activity.moneyText.setText("" + AppUtils.formatPrice(Double.parseDouble(activity.userName)));
			activity.noteText.setVisibility(View.VISIBLE);
			// The literal text "null" is treated like a blank account, matching
			// EnchashmentClickListener's check.
			if (StringUtils.isNotBlank(activity.userPhone) && !activity.userPhone.equals("null")) {
				activity.bankAccountText.setText(activity.userPhone);
				activity.bankLayout.setVisibility(View.VISIBLE);
				activity.addCardLayout.setVisibility(View.GONE);
				activity.noteText.setText("（修改卡号请致电：010-55550100）");
			} else {
				activity.bankLayout.setVisibility(View.GONE);
				activity.addCardLayout.setVisibility(View.VISIBLE);
				activity.noteText.setText("（仅限邮政储蓄银行储蓄卡，不支持信用卡）");
			}
			break;
		case 5:
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		case 0:
			activity.loadingLayout.setVisibility(View.GONE);
			AppUtils.showToast(activity, "请检查您的网络!");
			break;
		}
	}
}
