/*
 * Receives the parsed order details on the activity's thread, stores them on the activity and
 * redraws it; only what 1000 is handled and any other code is ignored.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.entity.MyOrderDetailsEntity;

class MyOrderDetailsHandler extends Handler {
	
	final MyOrderDetailsAcitivity activity;
	
	MyOrderDetailsHandler(MyOrderDetailsAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			activity.orderDetails = (MyOrderDetailsEntity) msg.obj;
			activity.loadData();
			break;
		}
	}
}
