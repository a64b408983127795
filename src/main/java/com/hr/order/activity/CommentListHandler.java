/*
 * On the handler thread, code 1000 calls the activity's loadData to apply the fetched comments;
 * code 0 toasts a network error, hides the loading layout and ends loading.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

class CommentListHandler extends Handler {
	final ConmentListActivity activity;

	CommentListHandler(ConmentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			AppUtils.showToast(activity, "请检查您的网络!");
			activity.loadingLayout.setVisibility(View.GONE);
			activity.finishLoading();
			break;
		case 1000:
			activity.loadData();
			break;
		}
	}
}
