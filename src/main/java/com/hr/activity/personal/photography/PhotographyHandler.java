/*
 * Turns result codes posted to PhotographyActivity's handler into UI updates. Codes 0 and 1 show
 * error toasts, 5 shows a failure toast and ends loading, 100 refreshes or creates the project
 * list adapter, and 1000 refreshes the header.
 */
package com.hr.activity.personal.photography;

import android.os.Handler;
import android.os.Message;

import com.hr.adapter.ProjectAlbumAdapter;
import com.hr.util.AppUtils;

class PhotographyHandler extends Handler {

	final PhotographyActivity activity;

	PhotographyHandler(PhotographyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// removeMessages drops queued messages with the same code, so a burst of identical
			// results yields one toast.
			activity.handler.removeMessages(0);
			AppUtils.showToast(activity.context, "请检查您当前的网络！");
			break;
		case 1:
			activity.handler.removeMessages(1);
			AppUtils.showToast(activity.context, "获取失败！");
			break;
		case 5:
			activity.handler.removeMessages(5);
			AppUtils.showToast(activity.context, "获取失败！");
			activity.finishLoading();
			break;
		case 100:
			// 刷新项目列表
			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.adapter = new ProjectAlbumAdapter(activity,
						activity.projects);
				activity.listView.setAdapter(activity.adapter);
			}
			activity.finishLoading();
			break;
		case 1000:
			activity.handler.removeMessages(1000);
			activity.refreshHeader();
			break;
		}
	}

}
