/*
 * Turns load results into UI on EditCarInfoActivity. Both 1000, which is sent on a successful
 * brand reply, and 0 call loadData and hide the loading layout. Only 0 adds a toast, and other
 * codes such as 5 change nothing here.
 */
package com.hr.activity.personal.washcar;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

class EditCarInfoHandler extends Handler {
	final EditCarInfoActivity activity;

	EditCarInfoHandler(EditCarInfoActivity work) {
		activity = work;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1000:
			activity.loadData();
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		// 0 is the no-network message: the saved cars are shown all the same.
		case 0:
			AppUtils.showToast(activity, "请检查您的网络!");
			activity.loadData();
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		}

	}
}
