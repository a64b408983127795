/*
 * Turns one page of the message-box response into MyMessageEntity objects, each taking intro and
 * createtime from a msglist item. The list rides in the Message's obj with what 1000, and
 * MessageBoxHandler installs it or appends it. An empty page hides the clear button and shows a
 * no-messages toast, yet still sends 1000 with an empty list. Parse errors send 5 and network
 * failures send 14.
 */
package com.hr.order.activity;

import android.os.Message;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.MyMessageEntity;
import com.hr.util.AppUtils;
import com.hr.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadMessagesCallback extends JsonHttpResponseHandler {
	
	final MyMessageBoxActivity activity;
	
	final Message message;
	
	LoadMessagesCallback(MyMessageBoxActivity activity, Message msg) {
		this.activity = activity;
		this.message = msg;
	}
	
	@Override
	public void onSuccess(JSONObject data) {
		try {
			ArrayList<MyMessageEntity> messageEntities = new ArrayList<MyMessageEntity>();
			JSONArray jsonArray = data.optJSONArray("msglist");
			Logger.logTestInfo(MyMessageBoxActivity.TAG, jsonArray.toString());
			// Visibility follows the newest page, so an empty later page hides the clear button
			// even when earlier pages showed messages.
			if (jsonArray.length() != 0) {
				this.activity.clearButton.setVisibility(View.VISIBLE);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject certificate = jsonArray.getJSONObject(i);
					MyMessageEntity messageEntity = new MyMessageEntity();
					messageEntity.intro = certificate.getString("intro");
					messageEntity.createtime = certificate.getString("createtime");
					messageEntities.add(messageEntity);
				}
			} else {
				this.activity.clearButton.setVisibility(View.GONE);
				AppUtils.showToast(this.activity, "没有消息");
			}
			message.obj = messageEntities;
			message.what = 1000;
		} catch (Exception e) {
			Logger.logTestInfo(MyMessageBoxActivity.TAG, "解析返回结果异常." +
					e.getMessage());
			// A missing msglist, or an item lacking intro or createtime, also ends here.
			message.what = 5;
		}
		this.activity.handler.sendMessage(this.message);
	}
	
	@Override
	public void onFailure(Throwable error, JSONObject object) {
		message.what = 14;
		this.activity.handler.sendMessage(this.message);
		super.onFailure(error, object);
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 14;
		this.activity.handler.sendMessage(this.message);
	}
}
