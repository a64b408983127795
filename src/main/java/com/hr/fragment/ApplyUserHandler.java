/*
 * Rebinds the fragment's registrant strip with a new adapter when a message with what 1000
 * arrives; other codes do nothing.
 */
package com.hr.fragment;

import android.os.Handler;
import android.os.Message;

class ApplyUserHandler extends Handler {
	final MessageDetailFragment owner;

	ApplyUserHandler(MessageDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			owner.userList.setAdapter(owner.new ApplyUserAdapter());
			break;
		}

	}
}
