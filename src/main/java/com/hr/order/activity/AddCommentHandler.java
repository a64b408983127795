/*
 * Reacts on the handler's thread to a comment submission's outcome: code 1000 toasts success,
 * returns result 200 and closes the screen, while code 5 only toasts failure.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class AddCommentHandler extends Handler {
	final AddCommentAcitivity activity;

	AddCommentHandler(AddCommentAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			AppUtils.showToast(activity, "评价成功！");
			activity.setResult(200);
			activity.finish();
			break;
		case 5:
			AppUtils.showToast(activity, "评价失败！");
			break;

		}
	}
}
