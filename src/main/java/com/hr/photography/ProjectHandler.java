/*
 * Turns load results into UI: codes 0, 1 and 5 show an error toast, 1000 calls showData, and other
 * codes are ignored.
 */
package com.hr.photography;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class ProjectHandler extends Handler {
	final PhotographyListFragment fragment;

	ProjectHandler(PhotographyListFragment photographyListFragment) {
		fragment = photographyListFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 0:
			// Each case first drops any queued messages with the same code, so a burst of
			// identical results gives one toast or refresh.
			fragment.handler.removeMessages(0);
			AppUtils.showToast(fragment.context, "请检查您当前的网络！");
			break;
		case 1:
			fragment.handler.removeMessages(1);
			AppUtils.showToast(fragment.context, "获取失败！");
			break;
		case 5:
			fragment.handler.removeMessages(5);
			AppUtils.showToast(fragment.context, "获取失败！");
			break;
		case 1000:
			fragment.handler.removeMessages(1000);
			fragment.showData();
			break;
		}

	}
}
