/*
 * Runs on the bank-card binding screen's handler and dismisses the progress dialog for every
 * message. Code 1000 reports success, sets result 120 and finishes; 5 reports failure; 0 reports a
 * network problem.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class BindBankCardHandler extends Handler {
	final BindBankCardActivity activity;
	
	BindBankCardHandler(BindBankCardActivity activity){ this.activity = activity; }

	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
		// Any other what value only dismisses the dialog.
		switch (msg.what) {
			case 1000:
				activity.progressDialog.dismiss();
				AppUtils.showToast(activity, "绑定成功");
				activity.setResult(120);
				activity.finish();
				break;
			case 5:
				AppUtils.showToast(activity, "绑定失败");
				break;
			case 0:
				AppUtils.showToast(activity, "请检查您的网络");
				break;
		}
	}
}
