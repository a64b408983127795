/*
 * Main-thread handler for AddAddressActivity. On what code 1000 it sets result code 200 and
 * finishes the activity; it ignores every other code.
 */
package com.hr.activity.personal.nailart;

import android.os.Handler;
import android.os.Message;

/**
 * 
 * 新增地址 Handler
 *
 */
class AddAddressHandler extends Handler {

	final AddAddressActivity activity;

	AddAddressHandler(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1000:
			// 添加成功
			activity.setResult(200);
			activity.finish();
			break;
		default:

			break;
		}
	}
}
