/*
 * When the address is tapped, sends an empty message to the static handler given to
 * MessageDetailFragment.newInstance.
 */
package com.hr.fragment;

import android.os.Message;
import android.view.View;

class RegClickListener implements View.OnClickListener {
	final MessageDetailFragment owner;

	RegClickListener(MessageDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		MessageDetailFragment.callbackHandler.sendMessage(new Message());
	}
}
