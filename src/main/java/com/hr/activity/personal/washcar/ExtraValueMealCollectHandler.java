/*
 * Applies load results to the collected-meal list: 1000 shows the loaded projects, 5 steps the
 * page back and 0 just ends the wait.
 */
package com.hr.activity.personal.washcar;

import android.os.Handler;
import android.os.Message;

import com.hr.adapter.ProjectAdapter2;

class ExtraValueMealCollectHandler extends Handler {

	private final ExtraValueMealCollectActivity activity;

	ExtraValueMealCollectHandler(ExtraValueMealCollectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1000:
				// 更新适配器
				if (activity.projectAdapter != null) {
					activity.projectAdapter.notifyDataSetChanged();
				} else {
					// The first success creates the adapter over the shared projects list; later
					// ones only notify it.
					activity.projectAdapter = new ProjectAdapter2(activity,
							activity.projects);
					activity.listView.setAdapter(activity.projectAdapter);
				}
				// 更新状态
				activity.updateList();
				break;
			// 请求失败：页码退回，再同无网络一样结束等待
			case 5:
				// For example, pageNo 3 falls back to 2; page 1 is never lowered.
				if (activity.pageNo > 1) {
					activity.pageNo--;
				}
			// 没有网络
			case 0:
				activity.updateList();
				break;
		}
	}
}
