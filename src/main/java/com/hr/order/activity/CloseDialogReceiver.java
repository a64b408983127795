/*
 * Receives the system-dialog-close broadcast for ShopsActivity and only writes a test log line.
 */
package com.hr.order.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hr.util.Logger;

// ShopsActivity 为 ACTION_CLOSE_SYSTEM_DIALOGS 注册的接收器；原代码中没有它的处理逻辑，只记录原因。
class CloseDialogReceiver extends BroadcastReceiver {
	private final ShopsActivity activity;

	CloseDialogReceiver(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Logs under the activity's logTag; if the intent has no reason extra, the line reads
		// reason: null.
		Logger.logTestInfo(activity.logTag, "reason: " + intent.getStringExtra("reason"));
	}
}
