/*
 * Applies message-box results for MyMessageBoxActivity. For what 1000, the entity list in obj
 * becomes a new MessageAdapter when none exists, which is the case on page 1 or after a refresh.
 * Otherwise it is appended item by item to the existing adapter. What 0 shows a network toast.
 * Every message, whatever its code, ends with onLoadFinished.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.adapter.MessageAdapter;
import com.hr.entity.MyMessageEntity;
import com.hr.util.AppUtils;

import java.util.ArrayList;

class MessageBoxHandler extends Handler {
	
	final MyMessageBoxActivity activity;
	
	MessageBoxHandler(MyMessageBoxActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			ArrayList<MyMessageEntity> messageEntities = (ArrayList<MyMessageEntity>) msg.obj;
			if (null == this.activity.messageAdapter) {
				this.activity.messageAdapter = new MessageAdapter(this.activity, 
						messageEntities);
				this.activity.messageList.setAdapter(this.activity.messageAdapter);
			} else {
				for (MyMessageEntity item : messageEntities) {
					this.activity.messageAdapter.addMessage(item);
				}
				this.activity.messageAdapter.notifyDataSetChanged();
			}
			break;
		case 0:
			AppUtils.showToast(this.activity, "请检查您的网络!");
			break;
		}
		this.activity.onLoadFinished();
	}
}
