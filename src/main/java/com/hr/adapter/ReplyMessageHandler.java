/*
 * Handles what 1000 messages for the owning CommentAdapter. When obj equals "success", it shows a
 * reply-success toast and dismisses the progress dialog. Other messages do nothing.
 */
package com.hr.adapter;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class ReplyMessageHandler extends Handler {

	final CommentAdapter owner;
	
	ReplyMessageHandler(CommentAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			if (msg.obj.equals("success")) {
				AppUtils.showToast(owner.context, "回复成功!");
				owner.progressDialog
						.dismiss();
			}
			break;

		default:
			break;
		}
	}
}
