/*
 * Handles the reply to a phone-number update, read from the "updateMobile" object. Code "0" posts
 * 104, which makes the handler close the screen. Code "-1" stores the server's message in
 * savedPhone and posts 105. Network and JSON failures post 105 as well.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.network.http.client.JsonResponseHandler;

import org.json.JSONObject;

/**
 * 
 * @ClassName: ChangePhoneNumUpdateCallback
 * @Description: 修改手机号的Callback
 * 
 */
class ChangePhoneNumUpdateCallback extends JsonResponseHandler {

	final ChangePhoneNumActivity activity;
	final Message message;

	ChangePhoneNumUpdateCallback(ChangePhoneNumActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		JSONObject object = response.optJSONObject("updateMobile");
		Logger.logTestInfo("ChangePhoneNumActivity", response.toString());
		String result = object.optString("code");
		if (result.equals("0")) {
			message.what = 104; // 修改手机号成功
		}
		// These are two separate if statements, but the two codes exclude each other, so at most
		// one of them sets what.
		if (result.equals("-1")) {
			activity.savedPhone = object.optString("message"); // 获得服务器返回自提醒
			message.what = 105; // 修改手机号失败
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 105; // 网络请求失败
		activity.handler.sendMessage(message);
	}

	@Override
	public void onJsonFailure(Throwable error, JSONObject response) {
		message.what = 105; // 网络请求失败
		activity.handler.sendMessage(message);
	}
}
