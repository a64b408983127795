package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

class CommentListHandler extends Handler {
	final ConmentListActivity activity;

	CommentListHandler(ConmentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			// Only 1000 redraws the list; 5 is ignored here.
			activity.loadData();
			break;
		}
	}
}
