/*
 * Handles the server reply to a cancel or delete request made from the order list adapter. A reply
 * whose code is 0 shows a toast chosen by action (0 reads as cancel, any other value as delete),
 * then refreshes the list through refreshOnRestart. Any other code shows a generic failure toast.
 * After a reply is handled the message is posted to the activity handler; on request failure its
 * what is first set to 5.
 */
package com.hr.activity.personal.washcar;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;
import com.hr.util.AppUtils;
import com.hr.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class CarOrderCancelCallback extends JsonResponseHandler {
	final CarOrderActivity.OrderAdapter parent;
	final int action;
	final Message message;

	CarOrderCancelCallback(CarOrderActivity.OrderAdapter parent, int action, Message message) {
		this.parent = parent;
		this.action = action;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject json) {
		Logger.logTestInfo(parent.activity.tag, json.toString());
		try {
			if (json.has("code") && json.getInt("code") == 0) {// 取消、删除都成功
				if (action == 0) {
					AppUtils.showToast(parent.activity.context, "取消订单成功");
				} else {
					AppUtils.showToast(parent.activity.context, "删除订单成功！");
				}
				parent.activity.refreshOnRestart();
			} else {
				AppUtils.showToast(parent.activity.context, "操作失败！");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		parent.activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 5;
		parent.activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		message.what = 5;
		parent.activity.handler.sendMessage(message);
		super.onFailure(error, errorResponse);
	}

}
